/*
 * DAP's reverse request runInTerminal, which the example sends to have the client start the debuggee.
 */
package com.jetbrains.dap.example

import com.jetbrains.dap.protocol.RequestType
import kotlinx.serialization.Serializable

@Serializable
data class RunInTerminalRequestArguments(
    val cwd: String,
    val args: List<String>,
    val env: Map<String, String>? = null,
)

@Serializable
data class RunInTerminalResponse(
    val processId: Long? = null,
)

val RunInTerminalRequest = RequestType(
    "runInTerminal",
    RunInTerminalRequestArguments.serializer(),
    RunInTerminalResponse.serializer(),
)
