/*
 * Attach arguments serialized as JSON; restart maps to the "__restart" key.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both fields default to null when absent.
 */
@Serializable
public data class AttachRequestArguments(
    @SerialName("__restart")
    public val restart: JsonElement? = null,
    public val port: Int? = null,
)
