/*
 * Holds one breakpoint's state as a serializable record whose location fields stay null when
 * unknown.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Decoding fails without verified, the only property lacking a default; any other absent property
 * becomes null.
 */
@Serializable
data class Breakpoint(
    val id: BreakpointId? = null,
    val verified: Boolean,
    val message: String? = null,
    val reason: BreakpointReason? = null,

    val source: Source? = null,
    val line: DapLine? = null,
    val column: DapColumn? = null,
    val endLine: DapLine? = null,
    val endColumn: DapColumn? = null,
    val instructionReference: String? = null,
    val offset: Int? = null
)
