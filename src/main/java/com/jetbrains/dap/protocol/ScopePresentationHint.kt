/*
 * Maps each scope presentation hint to its wire string through SerialName, keeping the camel case
 * of returnValue.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a client may present a scope.
 */
@Serializable
public enum class ScopePresentationHint {
    @SerialName("arguments")
    Arguments,

    @SerialName("locals")
    Locals,

    @SerialName("registers")
    Registers,

    @SerialName("returnValue")
    ReturnValue,
}
