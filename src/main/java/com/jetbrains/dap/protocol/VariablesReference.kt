package com.jetbrains.dap.protocol

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare Int; a value above 0 means the variable has children.
 */
@Serializable
@JvmInline
public value class VariablesReference(public val reference: Int)
