/*
 * Bundles an expression, the value to assign it, and an optional frame and format for
 * serialization.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * frameId and format default to null, so callers may leave them out.
 */
@Serializable
public data class SetExpressionArguments(
    val expression: String,
    val value: String,
    val frameId: FrameId? = null,
    val format: ValueFormat? = null,
)
