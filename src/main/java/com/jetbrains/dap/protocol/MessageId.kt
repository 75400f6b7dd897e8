package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * A message's seq; serialized as a bare number.
 */
@Serializable
@JvmInline
public value class MessageId(public val id: Long)
