package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.RequestType

private class DapHandlersBuilder {
  val requests: MutableMap<String, DapRequestHandler<*, *>> = mutableMapOf()

  fun <A, R : Any> request(requestType: RequestType<A, R>, handler: suspend (A) -> R) {
    // Registering the same command again replaces the earlier handler.
    requests[requestType.command] = DapRequestHandler(requestType, handler)
  }
}
