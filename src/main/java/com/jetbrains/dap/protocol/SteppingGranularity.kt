/*
 * Stepping granularity options, each serialized as the lowercase name given by its SerialName
 * annotation.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SteppingGranularity {
    @SerialName("statement") Statement,
    @SerialName("line") Line,
    @SerialName("instruction") Instruction
}
