/*
 * Reasons a breakpoint event can carry, each encoded as a lowercase JSON string.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class BreakpointEventReason {
    @SerialName("changed")
    Changed,

    @SerialName("new")
    New,

    @SerialName("removed")
    Removed,
}
