/*
 * Wraps an Int breakpoint id that serializes as the bare number, not an object.
 */
package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
public value class BreakpointId(public val id: Int)
