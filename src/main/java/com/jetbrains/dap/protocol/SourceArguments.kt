package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for `source' request.
 */
@Serializable
data class SourceArguments(
	/** Specifies the source content to load. */
    val source: Source? = null,

    /** The reference to the source. */
    val sourceReference: SourceReference
)
