package com.jetbrains.dap.example

import com.jetbrains.dap.impl.DapMessagesHandler
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * An example debug adapter: speaks DAP on stdin and stdout, so a DAP client can launch it as its
 * adapter. Logs go to stderr.
 */
fun main() = runAdapter(System.`in`, System.out)

/**
 * Runs one session over [input] and [output] in DAP's base protocol framing; returns when [input] ends.
 */
fun runAdapter(input: InputStream, output: OutputStream) = runBlocking {
    val incoming = Channel<JsonElement>(Channel.UNLIMITED)
    val outgoing = Channel<JsonElement>(Channel.UNLIMITED)
    val session = CoroutineScope(Dispatchers.Default)
    val handler = DapMessagesHandler(session, incoming, outgoing)
    handler.startDapMessagesHandling(ExampleDebugServer(handler.clientProxy))

    val writer = launch(Dispatchers.IO) {
        for (message in outgoing) {
            writeMessage(output, message)
        }
    }
    val reader = input.buffered()
    while (true) {
        val message = withContext(Dispatchers.IO) { readMessage(reader) } ?: break
        incoming.send(message)
    }

    // The client has gone: the session ends, and what was already sent is still written.
    session.cancel()
    outgoing.close()
    writer.join()
}

/**
 * Reads the headers up to the blank line, then the Content-Length bytes of JSON; null at the end of input.
 */
private fun readMessage(input: InputStream): JsonElement? {
    var contentLength = -1
    while (true) {
        val header = readHeaderLine(input) ?: return null
        if (header.isEmpty()) break
        val (name, value) = header.split(":", limit = 2)
        if (name.trim().equals("Content-Length", ignoreCase = true)) {
            contentLength = value.trim().toInt()
        }
    }
    val content = input.readNBytes(contentLength)
    if (content.size < contentLength) return null
    return Json.parseToJsonElement(content.decodeToString())
}

private fun readHeaderLine(input: InputStream): String? {
    val line = StringBuilder()
    while (true) {
        when (val b = input.read()) {
            -1 -> return null
            '\n'.code -> return line.toString().removeSuffix("\r")
            else -> line.append(b.toChar())
        }
    }
}

private fun writeMessage(output: OutputStream, message: JsonElement) {
    val content = message.toString().encodeToByteArray()
    output.write("Content-Length: ${content.size}\r\n\r\n".encodeToByteArray())
    output.write(content)
    output.flush()
}
