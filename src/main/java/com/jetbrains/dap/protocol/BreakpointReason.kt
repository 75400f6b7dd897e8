/*
 * Gives each reason for an unverified breakpoint its lowercase string on the wire.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why a breakpoint is unverified.
 */
@Serializable
public enum class BreakpointReason {
    @SerialName("pending")
    Pending,

    @SerialName("failed")
    Failed,
}
