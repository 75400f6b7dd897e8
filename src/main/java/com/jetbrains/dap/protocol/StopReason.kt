/*
 * Reasons for a stop, each serialized as the string in its SerialName annotation.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StopReason {
    @SerialName("step") Step,
    @SerialName("breakpoint") Breakpoint,
    @SerialName("exception") Exception,
    @SerialName("pause") Pause,
    @SerialName("entry") Entry,
    @SerialName("goto") Goto,
    /**
     * These three wire names contain spaces, unlike the constant names, so decoding needs the
     * exact spaced string.
     */
    @SerialName("function breakpoint") FunctionBreakpoint,
    @SerialName("data breakpoint") DataBreakpoint,
    @SerialName("instruction breakpoint") InstructionBreakpoint
}
