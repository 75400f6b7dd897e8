package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a source named by path alone, or by reference alone, decodes.
 */
@Serializable
public data class Source(
    val name: String? = null,
    val path: String? = null,
    val sourceReference: SourceReference? = null,
    val adapterData: SourceAdapterData? = null,
)
