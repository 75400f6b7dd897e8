/*
 * Constants are written and read as their lowercase SerialName strings, not their Kotlin names.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason for the event.
 */
@Serializable
public enum class ThreadEventReason {
    @SerialName("started")
    Started,

    @SerialName("exited")
    Exited,
}
