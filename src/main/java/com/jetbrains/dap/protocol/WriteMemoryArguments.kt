package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'writeMemory' request.
 */
@Serializable
public data class WriteMemoryArguments(
    /** Memory reference to the base location to which data should be written. */
    val memoryReference: String,

    /** Offset (in bytes) to be applied to the reference location before writing data. Can be negative. */
    val offset: Int? = null,

    /** If true, the debug adapter may write as many bytes as it can and report how many it wrote. */
    val allowPartial: Boolean? = null,

    /** Bytes to write, encoded using base64. */
    val data: String,
)
