/*
 * Runs the request side of a Debug Adapter Protocol connection. JSON messages arrive on the
 * incoming channel and are decoded; requests are dispatched to handlers built by the server, and
 * the replies are encoded and written to the outgoing channel. The first message is treated as the
 * initialize request and handled alone before the proxy is told the server is initialized. After
 * that, each request runs in its own coroutine, and responses from the client are passed to the
 * client proxy through a channel. Response seq values come from a counter shared with the proxy.
 */
package com.jetbrains.dap.impl

import com.intellij.platform.util.coroutines.childScope
import com.jetbrains.dap.protocol.DapClientProxy
import com.jetbrains.dap.protocol.DapServer
import com.jetbrains.dap.protocol.MessageId
import com.jetbrains.dap.protocol.ProtocolMessage
import fleet.util.logging.KLoggers
import java.util.concurrent.CancellationException
import kotlin.concurrent.atomics.AtomicLong
import kotlin.concurrent.atomics.incrementAndFetch
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

class DapMessagesHandler(
    scope: CoroutineScope,
    private val incoming: ReceiveChannel<JsonElement>,
    private val outgoing: SendChannel<JsonElement>
) {
    /**
     * Request coroutines and the client proxy are given this child scope, so cancelling the parent
     * scope also ends them.
     */
    private val handlerScope: CoroutineScope = scope.childScope("DAP message handler")
    /**
     * This is shared with the client proxy, so all outgoing message ids come from one counter. The
     * first incrementAndFetch yields 1, the seq that DAP gives the first message.
     */
    private val idGen = AtomicLong(0)

    /**
     * This is a rendezvous channel, so the dispatch loop waits at each client response until the
     * proxy takes it.
     */
    private val clientResponses = Channel<ProtocolMessage.Response>()
    private val rawClientProxy: DapClientProxyOverConnection = DapClientProxyOverConnection(handlerScope, idGen, clientResponses, outgoing)
    val clientProxy: DapClientProxy = DapClientProxy(rawClientProxy)

    companion object {
        private val LOG = KLoggers.logger(DapMessagesHandler::class)
    }

    fun startDapMessagesHandling(server: DapServer) {
        val handlers = server.createDapHandlers()

        handlerScope.launch {
            // receive and handle initialize request before all other messages
            val initMessage = incoming.receive()
            val initializeRequest = json.decodeFromJsonElement<ProtocolMessage.Request>(initMessage)
            handleRequest(initializeRequest, handlers)

            // mark the server as initialized
            rawClientProxy.serverInitialized()

            // now dispatch all other messages
            incoming
                .consumeEach { message ->
                    handleMessage(message, handlers)
                }
        }
    }

    private suspend fun handleMessage(
        jsonMessage: JsonElement,
        handlers: DapHandlers
    ) {
        when (val message = json.decodeFromJsonElement<ProtocolMessage>(jsonMessage)) {
            is ProtocolMessage.Response -> {
                clientResponses.send(message)
            }

            is ProtocolMessage.Request -> {
                // With ATOMIC start, a request that has already been received still enters
                // handleRequest even if the scope is cancelled first. Its cancelled path then
                // still builds and sends a response.
                handlerScope.launch(CoroutineName("handler for ${message.command}"), CoroutineStart.ATOMIC) {
                    handleRequest(message, handlers)
                }
            }

            is ProtocolMessage.Event -> {
                // Events from the client are only logged and otherwise dropped.
                LOG.warn("Unexpected event received from client: ${message.event}")
            }
        }
    }

    private suspend fun handleRequest(
        request: ProtocolMessage.Request,
        handlers: DapHandlers
    ) {
        if (LOG.isTraceEnabled) {
            LOG.trace("${request.command} requested: ${request.arguments}")
        }

        val handler = handlers.requestHandler(request.command)
        val response = if (handler != null) {
            executeHandler(request, handler)
        } else {
            // An unknown command gets a failed response that echoes the request seq as
            // request_seq.
            ProtocolMessage.Response(
                MessageId(idGen.incrementAndFetch()),
                request.seq,
                false,
                request.command,
                "no handler for request: ${request.command}",
                null
            )
        }

        // NonCancellable lets the response send even while the request coroutine is being
        // cancelled. Other send failures are only traced, and the response is lost.
        withContext(NonCancellable) {
            try {
                outgoing.send(
                    json.encodeToJsonElement(response)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (LOG.isTraceEnabled) {
                    LOG.trace("Failed to send response for ${request.command}: ${e.message}")
                }
            }
        }
    }

    private suspend fun executeHandler(
        message: ProtocolMessage.Request,
        handler: DapRequestHandler<*, *>
    ): ProtocolMessage.Response {
        return try {
            // When arguments are absent, the handler receives null instead of decoded params.
            val deserializedParams: Any? = message.arguments?.let { args ->
                json.decodeFromJsonElement(handler.requestType.paramsSerializer, args)
            }

            @Suppress("UNCHECKED_CAST")
            val typedHandler = handler as DapRequestHandler<Any?, Any?>
            // Any exception from decoding, handling or encoding the result becomes a failed
            // response. For example, IllegalStateException("boom") gives message "boom", and the
            // same exception without a message gives "IllegalStateException".
            val result = typedHandler.handleRequest(deserializedParams)

            val responseSerializer = typedHandler.requestType.resultSerializer
            ProtocolMessage.Response(
                MessageId(idGen.incrementAndFetch()),
                message.seq,
                true,
                message.command,
                null,
                json.encodeToJsonElement(responseSerializer, result)
            )
        } catch (e: Exception) {
            // CancellationException is caught here without being logged or rethrown, so the caller
            // still sends a "cancelled" response.
            val errorMessage = if (e is CancellationException) {
                "cancelled"
            } else {
                LOG.error(e)
                e.message ?: e::class.simpleName ?: "unknown error"
            }
            ProtocolMessage.Response(
                MessageId(idGen.incrementAndFetch()),
                message.seq,
                false,
                message.command,
                errorMessage,
                null
            )
        }
    }
}
