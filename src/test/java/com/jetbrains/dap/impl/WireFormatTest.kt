/*
 * Pins the JSON shape of protocol types under the package's json instance. The tests cover base
 * message envelopes with their type discriminator, bare numbers for id wrappers, wire names for
 * enum values and omitted null fields. They also cover decoding failures for a missing required
 * field or an unknown enum value, and show that unknown keys are ignored.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.*
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class WireFormatTest {
    @Test
    fun `base protocol messages carry seq, type and request_seq`() {
        // The fields are, in order: seq 3, request_seq 2, success false, command, message.
        assertEquals(ProtocolMessage.Response(MessageId(3), MessageId(2), false, "next", "failed"),
                     json.decodeFromString<ProtocolMessage>("""{"seq":3,"type":"response","request_seq":2,"success":false,"command":"next","message":"failed"}"""))
        // The type key may come before or after the other fields when decoding.
        assertEquals(ProtocolMessage.Event(MessageId(4), "stopped"), json.decodeFromString<ProtocolMessage>("""{"type":"event","seq":4,"event":"stopped"}"""))
        assertEquals(ProtocolMessage.Request(MessageId(5), "threads"), json.decodeFromString<ProtocolMessage>("""{"type":"request","seq":5,"command":"threads"}"""))
        // "notice" matches no message subtype, so decoding fails.
        assertThrows<SerializationException> { json.decodeFromString<ProtocolMessage>("""{"type":"notice","seq":6}""") }
        // When encoding, the type discriminator comes after the fields, and a JsonPrimitive
        // argument is written as is.
        assertEquals("""{"seq":7,"command":"runInTerminal","arguments":1,"type":"request"}""",
                     json.encodeToJsonElement(ProtocolMessage.Request(MessageId(7), "runInTerminal", JsonPrimitive(1))).toString())
    }

    @Test
    fun `ids are bare numbers, enums use wire names and null defaults are left out`() {
        // The stop reason FunctionBreakpoint should encode as "function breakpoint", and
        // ThreadId(3) should encode as 3. The unset fields are expected to be absent from the
        // output.
        val stopped = StoppedEventArguments(StopReason.FunctionBreakpoint, threadId = ThreadId(3), hitBreakpointIds = listOf(BreakpointId(4)))
        val encoded = """{"reason":"function breakpoint","threadId":3,"hitBreakpointIds":[4]}"""
        assertEquals(encoded, json.encodeToString(StoppedEventArguments.serializer(), stopped))
        assertEquals(stopped, json.decodeFromString<StoppedEventArguments>(encoded))
        // ScopePresentationHint.Locals should encode as "locals", and DapLine(2) as 2. The
        // explicitly passed expensive = false still appears.
        assertEquals("""{"name":"locals","presentationHint":"locals","variablesReference":9,"expensive":false,"line":2}""",
                     json.encodeToString(Scope.serializer(), Scope("locals", ScopePresentationHint.Locals, VariablesReference(9), expensive = false, line = DapLine(2))))
    }

    @Test
    fun `a missing required field or an unknown enum value fails, unknown keys are ignored`() {
        // threadId is missing here.
        assertThrows<SerializationException> { json.decodeFromString<NextArguments>("""{"singleThread":true}""") }
        // "tired" names no StopReason.
        assertThrows<SerializationException> { json.decodeFromString<StoppedEventArguments>("""{"reason":"tired"}""") }
        // The extra keys type and name do not stop the decode.
        assertEquals(LaunchRequestArguments(mainClass = "Main"), json.decodeFromString<LaunchRequestArguments>("""{"type":"java","name":"Run","mainClass":"Main"}"""))
    }
}
