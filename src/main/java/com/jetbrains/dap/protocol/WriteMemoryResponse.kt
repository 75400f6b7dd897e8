package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'writeMemory' response; both fields are optional.
 */
@Serializable
public data class WriteMemoryResponse(
    /** Offset (in bytes) of the first byte written, if the write did not start at the requested address. */
    val offset: Int? = null,

    /** The number of bytes written. */
    val bytesWritten: Int? = null,
)
