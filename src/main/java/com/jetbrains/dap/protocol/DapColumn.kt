package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare Int, the column number.
 */
@Serializable
@JvmInline
public value class DapColumn(public val column: Int)
