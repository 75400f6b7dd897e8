/*
 * Holds the arguments of a debug adapter launch request: every field is nullable and defaults to
 * null, so any JSON key left out decodes to null.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The key __restart is read into restart as a raw JsonElement, so any JSON shape sent there is
 * kept without being parsed into a fixed type.
 */
@Serializable
public data class LaunchRequestArguments(
    val noDebug: Boolean? = null,
    @SerialName("__restart") val restart: JsonElement? = null,
    // java
   val mainClass: String? = null,
   val projectName: String? = null,
   val args: List<String>? = null,
   val vmArgs: List<String>? = null,
   val classPaths: List<String>? = null,
   val modulePaths: List<String>? = null,
   val javaExec: String? = null,
   val cwd: String? = null,
   val env: Map<String, String>? = null,

)
