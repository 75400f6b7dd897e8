package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'threads' response.
 */
@Serializable
public data class ThreadsResponse(
    val threads: List<Thread>,
)
