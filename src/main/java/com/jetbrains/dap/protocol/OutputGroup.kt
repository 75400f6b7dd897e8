package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The output group reference.
 */
@Serializable
public enum class OutputGroup {
    /**
     * Start a new group in expanded mode.
     */
    @SerialName("start") Start,

    /**
     * Start a new group in collapsed mode.
     */
    @SerialName("startCollapsed") StartCollapsed,

    /**
     * End the current group.
     */
    @SerialName("end") End,
}
