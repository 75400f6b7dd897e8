package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'modules' request; without them all modules are returned.
 */
@Serializable
public data class ModulesArguments(
    val startModule: Int? = null,
    val moduleCount: Int? = null,
)
