/*
 * Drives a live session through one request per protocol command and checks that the matching
 * method of a recording server gets the decoded arguments. Each entry pairs a command and its raw
 * JSON arguments with the value the server should record. The session sends the request, waits for
 * its response and only then takes the next recorded value. Because every command is one turn, the
 * recorded values line up one to one with the entries.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.*
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RequestsReachServerTest {
    @Test
    fun `each request the package defines reaches its server method with its arguments`() {
        val server = RecordingServer()
        // For threads the arguments are null, so the request has no arguments key, and the
        // expected value is Unit, which is what the recording server logs for that argument-less
        // method. The launch JSON also carries type and name, which the expected value leaves
        // unset; WireFormatTest shows that such a decode still equals an object built from
        // mainClass alone.
        val requests = listOf(
            Triple("initialize", """{"adapterID":"a","clientID":"c","linesStartAt1":true}""",
                   InitializeRequestArguments("a", "c", linesStartAt1 = true)),
            Triple("launch", """{"type":"java","name":"Run","mainClass":"demo.Main","classPaths":["a.jar"],"vmArgs":["-ea"],"args":["x"],"javaExec":"/bin/java","cwd":"/tmp","env":{"K":"V"}}""",
                   LaunchRequestArguments(mainClass = "demo.Main", classPaths = listOf("a.jar"), vmArgs = listOf("-ea"), args = listOf("x"),
                                          javaExec = "/bin/java", cwd = "/tmp", env = mapOf("K" to "V"))),
            Triple("attach", """{"port":5005}""", AttachRequestArguments(port = 5005)),
            Triple("next", """{"threadId":1,"granularity":"instruction"}""", NextArguments(ThreadId(1), granularity = SteppingGranularity.Instruction)),
            Triple("stepBack", """{"threadId":2}""", StepBackArguments(ThreadId(2))),
            Triple("stepOut", """{"threadId":3,"singleThread":true}""", StepOutArguments(ThreadId(3), singleThread = true)),
            Triple("setExpression", """{"expression":"x","value":"1","frameId":4,"format":{"hex":true}}""",
                   SetExpressionArguments("x", "1", FrameId(4), ValueFormat(hex = true))),
            Triple("source", """{"source":{"path":"/a.kt"},"sourceReference":5}""", SourceArguments(Source(path = "/a.kt"), SourceReference(5))),
            Triple("modules", """{"startModule":0,"moduleCount":10}""", ModulesArguments(0, 10)),
            Triple("scopes", """{"frameId":6}""", ScopesArguments(FrameId(6))),
            Triple("threads", null, Unit),
            Triple("readMemory", """{"memoryReference":"0x10","offset":2,"count":8}""", ReadMemoryArguments("0x10", 2, 8)),
            Triple("writeMemory", """{"memoryReference":"0x10","data":"AQI=","allowPartial":true}""", WriteMemoryArguments("0x10", allowPartial = true, data = "AQI=")),
            Triple("disassemble", """{"memoryReference":"0x10","instructionCount":3,"resolveSymbols":true}""",
                   DisassembleArguments("0x10", instructionCount = 3, resolveSymbols = true)),
            Triple("locations", """{"locationReference":7}""", LocationsArguments(7)),
        )
        withSession(server) {
            // Sequence numbers start at 1, so the first entry goes out as seq 1 and the last as
            // seq 15.
            requests.forEachIndexed { index, (command, arguments, expected) ->
                request(index + 1, command, arguments)
                val response = receive()
                // The success flag is compared as the primitive's text content, so only a JSON
                // true passes. The message names the command and prints the whole response, which
                // shows the failure text.
                assertEquals("true", response.getValue("success").jsonPrimitive.content, "$command: $response")
                // The server logs the arguments before it returns its result, so the value should
                // already be queued once the response has arrived. The timeout makes a missing
                // call fail instead of hanging.
                assertEquals(expected, withTimeout(5000) { server.received.receive() }, command)
            }
        }
    }
}
