/*
 * Models DAP's three message kinds as a sealed hierarchy chosen by the JSON "type" field. Encoding
 * uses the concrete subclass serializer. Each subclass declares type in its body, so it is written
 * as the last key, as the tests' expected JSON shows. Decoding a ProtocolMessage first reads
 * "type" and then passes the whole object to the matching subclass serializer.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * DAP's base protocol message. Each subclass writes its own "type", so it is on the wire whichever
 * serializer encodes it; decoding a ProtocolMessage picks the subclass that "type" names.
 */
@Serializable(with = ProtocolMessageSerializer::class)
public sealed class ProtocolMessage {
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    public data class Request(
        val seq: MessageId,
        val command: String,
        val arguments: JsonElement? = null,
    ) : ProtocolMessage() {
        @EncodeDefault
        val type: String = "request"
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    public data class Response(
        val seq: MessageId,
        @SerialName("request_seq") val requestSeq: MessageId,
        val success: Boolean,
        val command: String,
        val message: String? = null,
        val body: JsonElement? = null,
    ) : ProtocolMessage() {
        @EncodeDefault
        val type: String = "response"
    }

    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    public data class Event(
        val seq: MessageId,
        val event: String,
        val body: JsonElement? = null,
    ) : ProtocolMessage() {
        @EncodeDefault
        val type: String = "event"
    }
}

internal object ProtocolMessageSerializer : JsonContentPolymorphicSerializer<ProtocolMessage>(ProtocolMessage::class) {
    /**
     * A missing type or an unknown one such as "notification" throws SerializationException. An
     * element that is not an object, or a type that is not a primitive, fails in jsonObject or
     * jsonPrimitive instead.
     */
    override fun selectDeserializer(element: JsonElement): KSerializer<out ProtocolMessage> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "request" -> ProtocolMessage.Request.serializer()
            "response" -> ProtocolMessage.Response.serializer()
            "event" -> ProtocolMessage.Event.serializer()
            else -> throw SerializationException("unknown message type: $type")
        }
}
