package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'source' response.
 */
@Serializable
public data class SourceResponse(
    /** Content of the source reference. */
    val content: String,

    /** Content type (MIME type) of the source. */
    val mimeType: String? = null,
)
