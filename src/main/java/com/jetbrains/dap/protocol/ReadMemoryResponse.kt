package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'readMemory' response.
 */
@Serializable
public data class ReadMemoryResponse(
    /** The address of the first byte of data returned. */
    val address: String,

    /** The number of unreadable bytes encountered after the last successfully read byte. */
    val unreadableBytes: Int? = null,

    /** The bytes read from memory, encoded using base64. */
    val data: String? = null,
)
