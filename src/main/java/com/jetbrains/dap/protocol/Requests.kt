/*
 * Pairs the session and stepping commands with their argument and response serializers; a request
 * without a response body answers Unit.
 */
package com.jetbrains.dap.protocol

import kotlinx.serialization.builtins.serializer

/**
 * The body of the initialize response is the Capabilities object itself.
 */
val InitializeRequest = RequestType(
    "initialize",
    InitializeRequestArguments.serializer(),
    Capabilities.serializer(),
)

/**
 * launch, attach and the three stepping requests answer with Unit, which encodes as an empty
 * object body.
 */
val LaunchRequest = RequestType("launch", LaunchRequestArguments.serializer(), Unit.serializer())

val AttachRequest = RequestType("attach", AttachRequestArguments.serializer(), Unit.serializer())

val NextRequest = RequestType("next", NextArguments.serializer(), Unit.serializer())

val StepBackRequest = RequestType("stepBack", StepBackArguments.serializer(), Unit.serializer())

val StepOutRequest = RequestType("stepOut", StepOutArguments.serializer(), Unit.serializer())

val SetExpressionRequest = RequestType(
    "setExpression",
    SetExpressionArguments.serializer(),
    SetExpressionResponse.serializer(),
)

/**
 * source, modules and scopes each have their own response type, and these types have required
 * fields that a reply has to supply.
 */
val SourceRequest = RequestType("source", SourceArguments.serializer(), SourceResponse.serializer())

val ModulesRequest = RequestType("modules", ModulesArguments.serializer(), ModulesResponse.serializer())

val ScopesRequest = RequestType("scopes", ScopesArguments.serializer(), ScopesResponse.serializer())

/**
 * threads takes no arguments.
 */
val ThreadsRequest = RequestType("threads", Unit.serializer(), ThreadsResponse.serializer())
