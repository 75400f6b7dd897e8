package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare Int, the stack frame's id.
 */
@Serializable
@JvmInline
public value class FrameId(public val id: Int)
