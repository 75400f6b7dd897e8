/*
 * Serializable record pairing a thread's ThreadId with its name.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
public data class Thread(
    val id: ThreadId,
    val name: String,
)
