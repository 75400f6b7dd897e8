package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Provides formatting information for a value.
 */
@Serializable
public data class ValueFormat(
    /** Display the value in hex. */
    val hex: Boolean? = null,
)
