package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'disassemble' response.
 */
@Serializable
public data class DisassembleResponse(
    /** The list of disassembled instructions. */
    val instructions: List<DisassembledInstruction>,
)
