/*
 * Holds the body of a locations reply: a source position, plus an optional end line and column
 * that close a range.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a reply that omits any of them still deserializes.
 */
@Serializable
data class LocationsResponse(
    /** The source containing the location. */
    val source: Source? = null,

    /** The line within the source location. */
    val line: DapLine? = null,

    /** The column within the line. */
    val column: DapColumn? = null,

    /** The end line of the location. */
    val endLine: DapLine? = null,

    /** The end column of the location. */
    val endColumn: DapColumn? = null,
)
