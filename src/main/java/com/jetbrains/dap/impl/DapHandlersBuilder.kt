/*
 * Builds the table that maps DAP command names to handlers that delegate to a DapServer.
 * createDapHandlers registers each supported request type through the builder, keyed by that
 * type's command string. It then wraps the resulting map in a DapHandlers whose lookup returns
 * null for any command that was not registered.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.AttachRequest
import com.jetbrains.dap.protocol.DapServer
import com.jetbrains.dap.protocol.DisassembleRequest
import com.jetbrains.dap.protocol.InitializeRequest
import com.jetbrains.dap.protocol.LaunchRequest
import com.jetbrains.dap.protocol.LocationsRequest
import com.jetbrains.dap.protocol.ModulesRequest
import com.jetbrains.dap.protocol.NextRequest
import com.jetbrains.dap.protocol.ReadMemoryRequest
import com.jetbrains.dap.protocol.RequestType
import com.jetbrains.dap.protocol.ScopesRequest
import com.jetbrains.dap.protocol.SetExpressionRequest
import com.jetbrains.dap.protocol.SourceRequest
import com.jetbrains.dap.protocol.StepBackRequest
import com.jetbrains.dap.protocol.StepOutRequest
import com.jetbrains.dap.protocol.ThreadsRequest
import com.jetbrains.dap.protocol.WriteMemoryRequest

private class DapHandlersBuilder {
  val requests: MutableMap<String, DapRequestHandler<*, *>> = mutableMapOf()

  /**
   * The bound R : Any means every registered handler must return a non-null result.
   */
  fun <A, R : Any> request(requestType: RequestType<A, R>, handler: suspend (A) -> R) {
    // A second registration for the same command replaces the first.
    requests[requestType.command] = DapRequestHandler(requestType, handler)
  }
}

internal fun DapServer.createDapHandlers(): DapHandlers {
  val builder = DapHandlersBuilder()
  with(builder) {
    request(InitializeRequest) { initialize(it) }
    request(LaunchRequest) { launch(it) }
    request(AttachRequest) { attach(it) }
    request(NextRequest) { next(it) }
    request(StepBackRequest) { stepBack(it) }
    request(StepOutRequest) { stepOut(it) }
    request(SetExpressionRequest) { setExpression(it) }
    request(SourceRequest) { source(it) }
    request(ModulesRequest) { modules(it) }
    request(ScopesRequest) { scopes(it) }
    // The threads handler ignores its decoded argument and calls threads() with no parameters.
    request(ThreadsRequest) { threads() }
    request(ReadMemoryRequest) { readMemory(it) }
    request(WriteMemoryRequest) { writeMemory(it) }
    request(DisassembleRequest) { disassemble(it) }
    request(LocationsRequest) { locations(it) }
  }
  return object : DapHandlers {
    /**
     * Reads the builder's map directly without copying it, and nothing changes that map after this
     * function returns.
     */
    override fun requestHandler(command: String): DapRequestHandler<*, *>? = builder.requests[command]
  }
}
