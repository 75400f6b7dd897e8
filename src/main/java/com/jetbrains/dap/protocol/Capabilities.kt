package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * The optional requests a debug adapter serves; every field defaults to null, which means false.
 */
@Serializable
public data class Capabilities(
    val supportsStepBack: Boolean? = null,
    val supportsSetExpression: Boolean? = null,
    val supportsModulesRequest: Boolean? = null,
    val supportsReadMemoryRequest: Boolean? = null,
    val supportsWriteMemoryRequest: Boolean? = null,
    val supportsDisassembleRequest: Boolean? = null,
    val supportsSteppingGranularity: Boolean? = null,
)
