/*
 * Enum of output categories, serialized by the lowercase names given in SerialName annotations.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class OutputCategory {
    /**
     * For example, Console is written as "console".
     */
    @SerialName("console")
    Console,
    @SerialName("important")
    Important,
    @SerialName("stdout")
    Stdout,
    @SerialName("stderr")
    Stderr,
    @SerialName("telemetry")
    Telemetry,
}
