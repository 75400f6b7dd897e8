package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'scopes' request.
 */
@Serializable
public data class ScopesArguments(
    val frameId: FrameId,
)
