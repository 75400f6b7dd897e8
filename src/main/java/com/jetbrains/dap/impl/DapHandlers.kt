/*
 * Looks up a request handler by its DAP command name, or returns null.
 */
package com.jetbrains.dap.impl

internal interface DapHandlers {
  fun requestHandler(command: String): DapRequestHandler<*, *>?
}
