/*
 * Pairs memory, disassembly and locations commands with their argument and response serializers,
 * so each request goes out under its protocol command name.
 */
package com.jetbrains.dap.protocol

val ReadMemoryRequest = RequestType(
    "readMemory",
    ReadMemoryArguments.serializer(),
    ReadMemoryResponse.serializer(),
)

val WriteMemoryRequest = RequestType(
    "writeMemory",
    WriteMemoryArguments.serializer(),
    WriteMemoryResponse.serializer(),
)

val DisassembleRequest = RequestType(
    "disassemble",
    DisassembleArguments.serializer(),
    DisassembleResponse.serializer(),
)

/**
 * The reply decodes into LocationsResponse, where every field may be absent.
 */
val LocationsRequest = RequestType(
    "locations",
    LocationsArguments.serializer(),
    LocationsResponse.serializer(),
)
