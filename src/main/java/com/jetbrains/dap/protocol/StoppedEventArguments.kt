package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for event 'stopped'; only reason is required.
 */
@Serializable
public data class StoppedEventArguments(
    val reason: StopReason,
    val description: String? = null,
    val threadId: ThreadId? = null,
    val allThreadsStopped: Boolean? = null,
    val hitBreakpointIds: List<BreakpointId>? = null,
)
