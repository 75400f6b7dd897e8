package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Properties of a variable that can be used to determine how to render the variable in the UI.
 *
 * @param kind The kind of variable. Before introducing additional values, try to use the listed values.
 * @param attributes Set of attributes represented as an array of strings. Before introducing additional values, try to use the listed values.
 * @param visibility Visibility of variable. Before introducing additional values, try to use the listed values.
 * @param lazy If true, clients can present the variable with a UI that supports a specific gesture to trigger its evaluation.
 * This mechanism can be used for properties that require executing code when retrieving their value and where the code execution can be expensive and/or produce side-effects.
 * A typical example are properties based on a getter function.
 * Please note that in addition to the 'lazy' flag, the variable's 'variablesReference' is expected to refer to a variable that will provide the value through another 'variable' request.
 */
@Serializable
public data class VariablePresentationHint(
    val kind: VariableKind? = null,
    val attributes: List<VariableAttribute>? = null,
    val visibility: VariableVisibility? = null,
    val lazy: Boolean? = null
)
