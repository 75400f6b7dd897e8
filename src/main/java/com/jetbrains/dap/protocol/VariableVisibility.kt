package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The set of variable visibility. Values: 'public': Indicates that the variable is public. 'private': Indicates that the variable is private. 'protected': Indicates that the variable is protected. 'internal': Indicates that the variable is internal. 'final': Indicates that the variable is final.
 */
@Serializable
public enum class VariableVisibility {
    /**
     * Indicates that the variable is public.
     */
    @SerialName("public")
    Public,

    /**
     * Indicates that the variable is private.
     */
    @SerialName("private")
    Private,

    /**
     * Indicates that the variable is protected.
     */
    @SerialName("protected")
    Protected,

    /**
     * Indicates that the variable is internal.
     */
    @SerialName("internal")
    Internal,

    /**
     * Indicates that the variable is final.
     */
    @SerialName("final")
    Final
}
