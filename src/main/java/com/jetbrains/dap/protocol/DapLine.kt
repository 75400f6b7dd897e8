package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare Int, the line number.
 */
@Serializable
@JvmInline
public value class DapLine(public val line: Int)
