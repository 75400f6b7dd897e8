/*
 * Sends typed reverse requests, suspending until a Result comes back, and typed events, which
 * return without suspending.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.EventType
import com.jetbrains.dap.protocol.RequestType

internal interface RawDapClientProxy {
  suspend fun <T, A> request(requestType : RequestType<A, T>, params : A) : Result<T>

  fun <T> event(eventType : EventType<T>, event : T)
}
