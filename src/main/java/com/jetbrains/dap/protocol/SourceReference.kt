package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare Int; a value above 0 asks the source request for the content.
 */
@Serializable
@JvmInline
public value class SourceReference(public val reference: Int)
