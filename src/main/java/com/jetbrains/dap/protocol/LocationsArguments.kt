package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Arguments for 'locations' request.
 */
@Serializable
public data class LocationsArguments(
    /** Location reference to resolve. */
    val locationReference: Int,
)
