/*
 * Pairs each event that a debug adapter sends with its body serializer.
 */
package com.jetbrains.dap.protocol

val OutputEvent = EventType("output", OutputEventArguments.serializer())

val StoppedEvent = EventType("stopped", StoppedEventArguments.serializer())

val ThreadEvent = EventType("thread", ThreadEventArguments.serializer())

val BreakpointEvent = EventType("breakpoint", BreakpointEventArguments.serializer())

val MemoryEvent = EventType("memory", MemoryEventArguments.serializer())
