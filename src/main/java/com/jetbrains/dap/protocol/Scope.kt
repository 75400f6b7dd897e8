/*
 * Holds one named scope record: its handle to variables, an expense flag, and optional child
 * counts and source range.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization requires name, variablesReference and expensive when decoding; the other
 * fields may be absent and become null.
 */
@Serializable
data class Scope(
    val name: String,
    val presentationHint: ScopePresentationHint? = null,
    val variablesReference: VariablesReference,
    val namedVariables: Int? = null,
    val indexedVariables: Int? = null,
    val expensive: Boolean,
    val source: Source? = null,
    val line: DapLine? = null,
    val column: DapColumn? = null,
    val endLine: DapLine? = null,
    val endColumn: DapColumn? = null
)
