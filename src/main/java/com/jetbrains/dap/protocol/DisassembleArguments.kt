package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'disassemble' request.
 */
@Serializable
public data class DisassembleArguments(
    /** Memory reference to the base location containing the instructions to disassemble. */
    val memoryReference: String,

    /** Offset (in bytes) to be applied to the reference location before disassembling. Can be negative. */
    val offset: Int? = null,

    /** Offset (in instructions) to be applied after the byte offset (if any) before disassembling. Can be negative. */
    val instructionOffset: Int? = null,

    /** Number of instructions to disassemble starting at the specified location and offset. */
    val instructionCount: Int,

    /** If true, the adapter should attempt to resolve memory addresses and other values to symbolic names. */
    val resolveSymbols: Boolean? = null,
)
