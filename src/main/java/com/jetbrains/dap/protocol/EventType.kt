package com.jetbrains.dap.protocol

import kotlinx.serialization.KSerializer

/**
 * Pairs an event's name with the serializer of its body.
 */
public class EventType<T>(
    public val event: String,
    public val bodySerializer: KSerializer<T>,
)
