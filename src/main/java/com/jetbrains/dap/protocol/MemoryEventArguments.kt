package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for the "memory" event.
 */
@Serializable
data class MemoryEventArguments(

    /** Memory reference of a memory range that has been updated. */
    val memoryReference: String,

    /** Starting offset in bytes where memory has been updated. Can be negative. */
    val offset: Int,

    /** Number of bytes updated. */
    val count: Int,
)
