/*
 * Serializable arguments in which only threadId is required; the other fields default to null.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
public data class NextArguments(
    val threadId: ThreadId,
    val singleThread: Boolean? = null,
    val granularity: SteppingGranularity? = null,
)
