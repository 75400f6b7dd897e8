package com.jetbrains.dap.protocol

import com.jetbrains.dap.impl.RawDapClientProxy

/**
 * The client's side of a session, as the debug adapter sees it: events and reverse requests wait
 * until the initialize request has been answered.
 */
public class DapClientProxy internal constructor(private val rawClientProxy: RawDapClientProxy) {
    /**
     * A failed Result carries the client's message; a client that answers "cancelled" cancels the caller.
     */
    suspend fun <T, A> request(requestType: RequestType<A, T>, arguments: A): Result<T> =
        rawClientProxy.request(requestType, arguments)

    fun output(arguments: OutputEventArguments) = rawClientProxy.event(OutputEvent, arguments)

    fun stopped(arguments: StoppedEventArguments) = rawClientProxy.event(StoppedEvent, arguments)

    fun thread(arguments: ThreadEventArguments) = rawClientProxy.event(ThreadEvent, arguments)

    fun breakpoint(arguments: BreakpointEventArguments) = rawClientProxy.event(BreakpointEvent, arguments)

    fun memory(arguments: MemoryEventArguments) = rawClientProxy.event(MemoryEvent, arguments)
}
