/*
 * Pairs a breakpoint with the reason it was reported, serialized as JSON.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
public data class BreakpointEventArguments(
    public val reason: BreakpointEventReason,
    public val breakpoint: Breakpoint,
)
