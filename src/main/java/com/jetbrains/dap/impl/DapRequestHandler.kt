/*
 * Binds a request type to the suspend function that produces its response.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.RequestType

internal class DapRequestHandler<A, R>(val requestType: RequestType<A, R>, private val handler: suspend (A) -> R) {
  suspend fun handleRequest(params: A): R = handler(params)
}
