package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The set of variable kinds.
 *
 * Values: 'property': Indicates that the object is a property. 'method': Indicates that the object is a method. 'class': Indicates that the object is a class. 'data': Indicates that the object is data. 'event': Indicates that the object is an event. 'baseClass': Indicates that the object is a base
 * class. 'innerClass': Indicates that the object is an inner class. 'interface': Indicates that the object is an interface. 'mostDerivedClass': Indicates that the object is the most derived class. 'virtual': Indicates that the object is virtual, that means it is a synthetic object introduced by
 * the adapter for rendering purposes, e.g. an index range for large arrays. 'dataBreakpoint': Deprecated: Indicates that a data breakpoint is registered for the object. The 'hasDataBreakpoint' attribute should generally be used instead.
 */
@Serializable
public enum class VariableKind {
    /**
     * Indicates that the object is a property.
     */
    @SerialName("property")
    Property,

    /**
     * Indicates that the object is a method.
     */
    @SerialName("method")
    Method,

    /**
     * Indicates that the object is a class.
     */
    @SerialName("class")
    Class,

    /**
     * Indicates that the object is data.
     */
    @SerialName("data")
    Data,

    /**
     * Indicates that the object is an event.
     */
    @SerialName("event")
    Event,

    /**
     * Indicates that the object is a base class.
     */
    @SerialName("baseClass")
    BaseClass,

    /**
     * Indicates that the object is an inner class.
     */
    @SerialName("innerClass")
    InnerClass,

    /**
     * Indicates that the object is an interface.
     */
    @SerialName("interface")
    Interface,

    /**
     * Indicates that the object is the most derived class.
     */
    @SerialName("mostDerivedClass")
    MostDerivedClass,

    /**
     * Indicates that the object is virtual, that means it is a synthetic object introduced by the adapter for rendering purposes, e.g. an index range for large arrays.
     */
    @SerialName("virtual")
    Virtual,

    /**
     * Deprecated: Indicates that a data breakpoint is registered for the object. The 'hasDataBreakpoint' attribute should generally be used instead.
     */
    @SerialName("dataBreakpoint")
    DataBreakpoint
}
