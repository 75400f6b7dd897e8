package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Body of a 'scopes' response.
 */
@Serializable
public data class ScopesResponse(
    val scopes: List<Scope>,
)
