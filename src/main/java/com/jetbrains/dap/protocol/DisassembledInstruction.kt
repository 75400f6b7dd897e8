package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Represents a single disassembled instruction.
 */
@Serializable
public data class DisassembledInstruction(
    /**
     * The address of the instruction.
     */
    public val address: String,

    /**
     * Raw bytes representing the instruction and its operands, if any.
     */
    public val instructionBytes: String? = null,

    /**
     * Text representing the instruction and its operands.
     */
    public val instruction: String,

    /**
     * Name of the symbol that corresponds with the location of this instruction, if any.
     */
    public val symbol: String? = null,

    /**
     * Source location that corresponds to this instruction, if any.
     */
    public val location: Source? = null,

    /**
     * The line number of the source location for this instruction, if any.
     */
    public val line: DapLine? = null,

    /**
     * The column within the line corresponding to this instruction, if any.
     */
    public val column: DapColumn? = null,

    /**
     * The line number of the end of the source location for this instruction, if any.
     */
    public val endLine: DapLine? = null,

    /**
     * The column within the `endLine` corresponding to this instruction, if any.
     */
    public val endColumn: DapColumn? = null,
)
