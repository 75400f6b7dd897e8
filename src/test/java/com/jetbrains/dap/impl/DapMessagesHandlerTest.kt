/*
 * Exercises the message handler inside withSession. Its request, send and initialize calls push
 * JSON messages in, and receive reads the replies as JSON objects. Four tests cover: initialize
 * being answered first while later requests run concurrently; failed responses for unknown,
 * throwing and cancelled requests; events held back until initialize; and reverse requests whose
 * answers decode, fail or cancel.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.*
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DapMessagesHandlerTest {
    /**
     * getValue throws on a missing key, so a reply without the field fails the test.
     */
    private val JsonObject.requestSeq get() = getValue("request_seq").jsonPrimitive.int
    private fun JsonObject.text(key: String) = getValue(key).jsonPrimitive.content

    @Test
    fun `initialize is answered first, then requests run concurrently and reply with their results`() {
        val stepped = CompletableDeferred<Unit>()
        // The 100 ms delay gives later requests time to overtake the initialize response if the
        // handler let them run early.
        val server = object : RecordingServer() {
            override suspend fun initialize(arguments: InitializeRequestArguments): Capabilities {
                delay(100)
                return super.initialize(arguments)
            }
            override suspend fun next(arguments: NextArguments) = stepped.await()
            override suspend fun threads() = super.threads().also { stepped.complete(Unit) }
        }
        withSession(server) {
            request(7, "initialize", """{"adapterID":"test"}""")
            request(8, "next", """{"threadId":1}""")
            request(9, "threads")
            // The handler numbers its own messages from seq 1, apart from the client's 7, which it
            // echoes as request_seq.
            assertEquals("""{"seq":1,"request_seq":7,"success":true,"command":"initialize","body":{"supportsStepBack":true},"type":"response"}""",
                         receive().toString())
            // next returns only once threads has run, so both are answered only if they run concurrently.
            val responses = List(2) { receive() }.associateBy { it.requestSeq }
            assertEquals("""{"threads":[{"id":1,"name":"main"}]}""", responses.getValue(9)["body"].toString())
            // next returns Unit, which encodes as the empty object body.
            assertEquals("{}", responses.getValue(8)["body"].toString())
        }
    }

    @Test
    fun `unknown commands, failing and cancelled methods get failed responses, and client events are only logged`() {
        val server = object : RecordingServer() {
            override suspend fun source(arguments: SourceArguments): SourceResponse = throw IllegalStateException("no such source")
            // A thrown CancellationException gives the message "cancelled", not its own text
            // "gone".
            override suspend fun scopes(arguments: ScopesArguments): ScopesResponse = throw CancellationException("gone")
        }
        withSession(server) {
            initialize()
            // A client event gets no reply, so the next receive sees the evaluate response.
            send("""{"seq":2,"type":"event","event":"custom"}""")
            for ((command, message) in listOf("evaluate" to "no handler for request: evaluate",
                                              "source" to "no such source",
                                              "scopes" to "cancelled")) {
                // One arguments object carries both sourceReference and frameId, so source and
                // scopes each decode their own key and ignore the other. The same seq 3 is reused
                // for every command.
                request(3, command, """{"sourceReference":1,"frameId":1}""")
                val response = receive()
                assertEquals("false", response.text("success"))
                assertEquals(message, response.text("message"))
            }
        }
    }

    @Test
    fun `events wait for initialize and then go out in the order called`() = withSession(RecordingServer()) {
        val proxy = handler.clientProxy
        proxy.output(OutputEventArguments(output = "hello"))
        proxy.stopped(StoppedEventArguments(StopReason.Step, threadId = ThreadId(1)))
        proxy.thread(ThreadEventArguments(ThreadEventReason.Started, ThreadId(2)))
        proxy.breakpoint(BreakpointEventArguments(BreakpointEventReason.New, Breakpoint(verified = true)))
        proxy.memory(MemoryEventArguments("0", 0, 4))
        // The wait gives any premature event time to reach outgoing before the check that it is
        // still empty.
        delay(100)
        assertTrue(outgoing.isEmpty)
        initialize()
        // The output event has seq 2 because the initialize response took seq 1, and the events
        // follow in the order they were called.
        assertEquals("""{"seq":2,"event":"output","body":{"output":"hello"},"type":"event"}""", receive().toString())
        assertEquals("""{"reason":"step","threadId":1}""", receive()["body"].toString())
        assertEquals(listOf("thread", "breakpoint", "memory"), List(3) { receive().text("event") })
    }

    @Test
    fun `reverse requests wait for initialize and take the client's answer`() = withSession(RecordingServer()) {
        // A made-up reverse request whose argument is a bare string and whose answer body has to
        // decode as Int.
        val ask = RequestType("ask", String.serializer(), Int.serializer())
        coroutineScope {
            val answers = listOf("42", "x", "nope", "cancelled").map { async { handler.clientProxy.request(ask, it) } }
            delay(100)
            assertTrue(outgoing.isEmpty)
            initialize()
            // The four async calls may send in any order, so the requests are keyed by their
            // string argument.
            val requests = List(4) { receive() }.associateBy { it.getValue("arguments").jsonPrimitive.content }
            assertEquals("request", requests.getValue("42").text("type"))
            for ((argument, request) in requests) {
                val answer = when (argument) {
                    "42" -> """"success":true,"body":42"""
                    "x" -> """"success":true,"body":"x""""
                    else -> """"success":false,"message":"$argument""""
                }
                // request_seq echoes the seq the handler gave each request, which pairs each
                // answer with its caller.
                send("""{"seq":9,"type":"response","request_seq":${request.text("seq")},"command":"ask",$answer}""")
            }
            assertEquals(42, answers[0].await().getOrThrow())
            // A body that does not decode into the result type fails the request.
            assertTrue(answers[1].await().isFailure)
            assertEquals("nope", answers[2].await().exceptionOrNull()?.message)
            // A failed answer with the message "cancelled" cancels the waiting caller instead of
            // handing back a failed Result.
            assertTrue(runCatching { answers[3].await() }.exceptionOrNull() is CancellationException)
        }
    }
}
