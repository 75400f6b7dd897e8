/*
 * Sends DAP requests and events over an outgoing JSON channel and completes each request from
 * responses read off a separate channel. Requests and events both wait until serverInitialized()
 * has been called, and both take their message ids from the shared idGen. Two coroutines launched
 * in the given scope run for the object's life. One matches responses to pending requests by
 * sequence number. The other runs queued event sends one at a time in call order.
 */
package com.jetbrains.dap.impl

import com.jetbrains.dap.protocol.EventType
import com.jetbrains.dap.protocol.MessageId
import com.jetbrains.dap.protocol.ProtocolMessage
import com.jetbrains.dap.protocol.RequestType
import fleet.multiplatform.shims.MultiplatformConcurrentHashMap
import fleet.util.logging.KLoggers
import java.util.concurrent.CancellationException
import kotlin.concurrent.atomics.AtomicLong
import kotlin.concurrent.atomics.incrementAndFetch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.serialization.json.JsonElement

internal class DapClientProxyOverConnection(scope : CoroutineScope,
                                           private val idGen : AtomicLong,
                                           private val clientResponses : ReceiveChannel<ProtocolMessage.Response>,
                                           private val outgoing : SendChannel<JsonElement>) : RawDapClientProxy {
  /**
   * Unlimited capacity lets trySend in event() enqueue without suspending while the channel is
   * open, and the single consumer loop below keeps sends in enqueue order.
   */
  private val eventsHandler = Channel<suspend () -> Unit>(Channel.UNLIMITED)
  /**
   * Pending requests are keyed by id, and an entry is added before the request is sent so that a
   * fast response still finds it.
   */
  private val outgoingRequests : MultiplatformConcurrentHashMap<MessageId, OutgoingRequest> = MultiplatformConcurrentHashMap()
  private val serverInitialized = CompletableDeferred<Unit>()

  companion object {
    private val LOG = KLoggers.logger(RawDapClientProxy::class)
  }

  init {
    scope.launch {
      for (response in clientResponses) {
        // A response with no pending entry is dropped, for example one for a request whose caller
        // already stopped waiting.
        val outgoingRequest = outgoingRequests.remove(response.requestSeq) ?: continue
        if (response.success) {
          val body = response.body
          val result =
            if (body != null) {
              runCatching {
                json.decodeFromJsonElement(outgoingRequest.requestType.resultSerializer, body)
              }.onFailure {
                // If the scope was cancelled, this rethrows instead of logging, which ends the
                // response loop.
                currentCoroutineContext().job.ensureActive()
                LOG.error(it)
              }
            }
            else Result.success(null)

          // A body that fails to decode fails the request with the decode error.
          outgoingRequest.deferred.completeWith(result)
        }
        else {
          //cancel with specific marker
          if(response.message == "cancelled") {
            // A failure whose message is exactly "cancelled" cancels the deferred, so the waiting
            // request() call throws CancellationException; any other failure completes it with an
            // Exception that carries the message, or "request failed" when there is none.
            outgoingRequest.deferred.cancel(CancellationException("DAP request cancelled"))
          }
          else {
            outgoingRequest.deferred.completeExceptionally(Exception(response.message ?: "request failed"))
          }
        }
      }
    }

    scope.launch {
      for (e in eventsHandler) {
        e()
      }
    }
  }

  private class OutgoingRequest(
    val deferred: CompletableDeferred<Any?>,
    val requestType: RequestType<*, *>
  )

  override suspend fun <T, A> request(requestType : RequestType<A, T>, params : A) : Result<T> {
    /**
     * Suspends until serverInitialized() is called, so no request is sent before then.
     */
    serverInitialized.await()
    /**
     * For example, if idGen holds 5, this request gets id 6 and is matched by a response whose
     * requestSeq is 6.
     */
    val id = MessageId(idGen.incrementAndFetch())
    val deferred = CompletableDeferred<Any?>()
    outgoingRequests[id] = OutgoingRequest(deferred, requestType)
    outgoing.send(json.encodeToJsonElement(ProtocolMessage.Request.serializer(), ProtocolMessage.Request(id, requestType.command, json.encodeToJsonElement(requestType.paramsSerializer, params))))
    val result = runCatching { deferred.await() }

    /**
     * Removes the entry when the response loop did not, such as when await ended without a
     * response.
     */
    outgoingRequests.remove(id)

    /**
     * Cancellation propagates as a thrown exception, while other failures are returned inside the
     * Result.
     */
    result.onFailure{ if(it is CancellationException) throw it }
    @Suppress("UNCHECKED_CAST")
    return result as Result<T>
  }

  override fun <T> event(eventType : EventType<T>, event : T) {
    // Each event becomes a queued suspending action, so the wait for initialization happens inside
    // the queue and events keep their call order; the result of trySend is not checked.
    eventsHandler.trySend { //use send queue: for events order is critical
      serverInitialized.await()
      outgoing.send(json.encodeToJsonElement(ProtocolMessage.Event.serializer(),
                                             ProtocolMessage.Event(MessageId(idGen.incrementAndFetch()),
                                                                   eventType.event,
                                                                   json.encodeToJsonElement(eventType.bodySerializer, event))))
    }
  }

  fun serverInitialized() {
    // Only the first call has an effect, and later calls leave the state unchanged.
    serverInitialized.complete(Unit)
  }
}
