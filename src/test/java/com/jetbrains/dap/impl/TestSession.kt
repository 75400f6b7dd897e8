/*
 * Gives tests a client's end of a session over in-memory channels and a server that logs each
 * call. A test writes raw JSON requests into incoming and reads the handler's replies from
 * outgoing. The handler is started against the server when the session is built. withSession runs
 * a block on a fresh session and cancels its coroutines afterwards, even if the block throws.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** A client's end of a session: the two channels that a DapMessagesHandler runs over. */
class TestSession(scope: CoroutineScope, server: DapServer) {
    /**
     * Carries client-to-handler traffic, and outgoing carries handler-to-client traffic. Both are
     * unlimited, so sends never suspend.
     */
    val incoming = Channel<JsonElement>(Channel.UNLIMITED)
    val outgoing = Channel<JsonElement>(Channel.UNLIMITED)
    /**
     * Handling starts at construction, so a session can send as soon as it exists.
     */
    val handler = DapMessagesHandler(scope, incoming, outgoing).also { it.startDapMessagesHandling(server) }

    /**
     * Malformed text throws from parseToJsonElement before anything reaches the channel.
     */
    suspend fun send(message: String) = incoming.send(Json.parseToJsonElement(message))

    /**
     * The arguments text is spliced in unchecked, so it must already be valid JSON. request(2,
     * "threads") gives {"seq":2,"type":"request","command":"threads"}.
     */
    suspend fun request(seq: Int, command: String, arguments: String? = null) =
        send("""{"seq":$seq,"type":"request","command":"$command"${arguments?.let { ""","arguments":$it""" } ?: ""}}""")

    /**
     * Throws on timeout after 5 seconds, and also throws if the message is not a JSON object.
     */
    suspend fun receive(): JsonObject = withTimeout(5000) { outgoing.receive().jsonObject }

    /**
     * Uses seq 1 and discards the response, so callers get a session that is ready for other
     * commands.
     */
    suspend fun initialize() {
        request(1, "initialize", """{"adapterID":"test"}""")
        receive()
    }
}

/**
 * The handler runs on Dispatchers.Default in its own scope rather than inside runBlocking.
 * Cancelling that scope in finally stops the handler so runBlocking can return.
 */
fun withSession(server: DapServer, block: suspend TestSession.() -> Unit) = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    try {
        TestSession(scope, server).block()
    } finally {
        scope.cancel()
    }
}

/** Records the arguments of each call and answers a fixed result. */
open class RecordingServer : DapServer {
    /**
     * Unlimited capacity means trySend in record succeeds whenever the channel is open.
     */
    val received = Channel<Any>(Channel.UNLIMITED)

    /**
     * The result is already evaluated as an argument, so the arguments are queued just before it
     * is returned.
     */
    private fun <R> record(arguments: Any, result: R): R = result.also { received.trySend(arguments) }

    override suspend fun initialize(arguments: InitializeRequestArguments) = record(arguments, Capabilities(supportsStepBack = true))
    override suspend fun launch(arguments: LaunchRequestArguments) = record(arguments, Unit)
    override suspend fun attach(arguments: AttachRequestArguments) = record(arguments, Unit)
    override suspend fun next(arguments: NextArguments) = record(arguments, Unit)
    override suspend fun stepBack(arguments: StepBackArguments) = record(arguments, Unit)
    override suspend fun stepOut(arguments: StepOutArguments) = record(arguments, Unit)
    override suspend fun setExpression(arguments: SetExpressionArguments) = record(arguments, SetExpressionResponse("1"))
    override suspend fun source(arguments: SourceArguments) = record(arguments, SourceResponse("text"))
    override suspend fun modules(arguments: ModulesArguments) = record(arguments, ModulesResponse(emptyList()))
    override suspend fun scopes(arguments: ScopesArguments) = record(arguments, ScopesResponse(emptyList()))
    override suspend fun threads() = record(Unit, ThreadsResponse(listOf(Thread(ThreadId(1), "main"))))
    override suspend fun readMemory(arguments: ReadMemoryArguments) = record(arguments, ReadMemoryResponse("0x0"))
    override suspend fun writeMemory(arguments: WriteMemoryArguments) = record(arguments, WriteMemoryResponse())
    override suspend fun disassemble(arguments: DisassembleArguments) = record(arguments, DisassembleResponse(emptyList()))
    override suspend fun locations(arguments: LocationsArguments) = record(arguments, LocationsResponse())
}
