package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * A module of the debuggee; id and name are required.
 */
@Serializable
public data class Module(
    val id: String,
    val name: String,
    val path: String? = null,
)
