package com.jetbrains.dap.protocol

import kotlinx.serialization.KSerializer

/**
 * Pairs a request's command with the serializers of its arguments and of its response body.
 */
public class RequestType<A, R>(
    public val command: String,
    public val paramsSerializer: KSerializer<A>,
    public val resultSerializer: KSerializer<R>,
)
