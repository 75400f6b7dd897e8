package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Arguments for 'initialize' request; only adapterID is required.
 */
@Serializable
public data class InitializeRequestArguments(
    @SerialName("adapterID") val adapterId: String,
    @SerialName("clientID") val clientId: String? = null,
    val clientName: String? = null,
    val linesStartAt1: Boolean? = null,
    val columnsStartAt1: Boolean? = null,
)
