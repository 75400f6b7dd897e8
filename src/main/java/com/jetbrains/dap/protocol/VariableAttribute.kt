package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties of a variable that can be used to determine how to render the variable in the UI.
 *
 * Values: 'static': Indicates that the object is static. 'constant': Indicates that the object is a constant. 'readOnly': Indicates that the object is read only. 'rawString': Indicates that the object is a raw string. 'hasObjectId': Indicates that the object has an Object ID associated with it.
 * 'canHaveObjectId': Indicates that the object can have an Object ID created for it. 'hasSideEffects': Indicates that the evaluation had side effects. 'hasDataBreakpoint': Indicates that the object has its value tracked by a data breakpoint.
 */
@Serializable
public enum class VariableAttribute {
    /**
     * Indicates that the object is static.
     */
    @SerialName("static")
    Static,

    /**
     * Indicates that the object is a constant.
     */
    @SerialName("constant")
    Constant,

    /**
     * Indicates that the object is read only.
     */
    @SerialName("readOnly")
    ReadOnly,

    /**
     * Indicates that the object is a raw string.
     */
    @SerialName("rawString")
    RawString,

    /**
     * Indicates that the object has an Object ID associated with it. This is a vestigial attribute that is used by some clients; 'Object ID's are not specified in the protocol.
     */
    @SerialName("hasObjectId")
    HasObjectId,

    /**
     * Indicates that the object can have an Object ID created for it. This is a vestigial attribute that is used by some clients; 'Object ID's are not specified in the protocol.
     */
    @SerialName("canHaveObjectId")
    CanHaveObjectId,

    /**
     * Indicates that the evaluation had side effects.
     */
    @SerialName("hasSideEffects")
    HasSideEffects,

    /**
     * Indicates that the object has its value tracked by a data breakpoint.
     */
    @SerialName("hasDataBreakpoint")
    HasDataBreakpoint
}
