package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Arguments for event 'output'.
 */
@Serializable
public data class OutputEventArguments(
    val category: OutputCategory? = null,
    val output: String,
    val group: OutputGroup? = null,
    val variablesReference: VariablesReference? = null,
    val source: Source? = null,
    val line: DapLine? = null,
    val column: DapColumn? = null,
    val data: JsonElement? = null,
)
