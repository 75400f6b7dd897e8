/*
 * Type-safe Int wrapper; kotlinx serialization encodes it as a plain number.
 */
package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class ThreadId(val id: Int)
