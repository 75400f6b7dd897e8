package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'setExpression' response; only value is required.
 */
@Serializable
public data class SetExpressionResponse(
    val value: String,
    val type: String? = null,
    val presentationHint: VariablePresentationHint? = null,
    val variablesReference: VariablesReference? = null,
)
