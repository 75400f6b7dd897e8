/*
 * Runs runAdapter end to end on its own thread over piped streams. The test writes framed
 * requests, parses each framed reply by hand, and checks that closing the input lets the adapter
 * return.
 */
package com.jetbrains.dap.example

import java.io.PipedInputStream
import java.io.PipedOutputStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ExampleAdapterTest {
    @Test
    fun `framed requests on its input come back as framed responses, and closing the input ends it`() {
        // The names are from the test's side: input feeds the adapter's input stream, and output
        // reads what the adapter writes.
        val input = PipedOutputStream()
        val output = PipedInputStream()
        val adapterInput = PipedInputStream(input)
        val adapterOutput = PipedOutputStream(output)
        val adapter = Thread { runAdapter(adapterInput, adapterOutput) }.apply { start() }

        fun exchange(request: String): String {
            input.write("Content-Length: ${request.length}\r\n\r\n$request".toByteArray())
            input.flush()
            // Reads the header up to LF, keeping its CR, and then the blank line's CR LF. trim
            // drops that CR before the length is parsed.
            val header = generateSequence { output.read().toChar() }.takeWhile { it != '\n' }.joinToString("")
            assertEquals('\r', output.read().toChar())
            assertEquals('\n', output.read().toChar())
            return String(output.readNBytes(header.removePrefix("Content-Length: ").trim().toInt()))
        }

        assertEquals("""{"seq":1,"request_seq":1,"success":true,"command":"initialize","body":{"supportsStepBack":true,"supportsReadMemoryRequest":true,"supportsWriteMemoryRequest":true},"type":"response"}""",
                     exchange("""{"seq":1,"type":"request","command":"initialize","arguments":{"adapterID":"example"}}"""))
        // Offset 254 with count 4 runs past the 256-byte buffer, so only two zero bytes come back,
        // encoded as AAA=.
        assertEquals("""{"seq":2,"request_seq":2,"success":true,"command":"readMemory","body":{"address":"0xfe","unreadableBytes":2,"data":"AAA="},"type":"response"}""",
                     exchange("""{"seq":2,"type":"request","command":"readMemory","arguments":{"memoryReference":"0","offset":254,"count":4}}"""))
        input.close()
        // At the end of input runAdapter cancels the session and lets the writer drain, and the
        // thread has to finish within five seconds for the test to pass.
        adapter.join(5000)
        assertFalse(adapter.isAlive)
    }
}
