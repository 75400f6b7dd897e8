/*
 * Serializable list of modules, with an optional total count left null unless set.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

@Serializable
public data class ModulesResponse(
    val modules: List<Module>,
    val totalModules: Int? = null,
)
