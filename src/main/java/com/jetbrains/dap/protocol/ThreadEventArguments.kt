/*
 * Serializable payload pairing a ThreadId with the ThreadEventReason for it.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
public data class ThreadEventArguments(
    val reason: ThreadEventReason,
    val threadId: ThreadId,
)
