package com.jetbrains.dap.protocol

/**
 * The debug adapter's side of a session: one method per request, called with the decoded arguments;
 * what a method returns is the response body, and what it throws fails the request with its message.
 */
public interface DapServer {
    suspend fun initialize(arguments: InitializeRequestArguments): Capabilities

    suspend fun launch(arguments: LaunchRequestArguments)

    suspend fun attach(arguments: AttachRequestArguments)

    suspend fun next(arguments: NextArguments)

    suspend fun stepBack(arguments: StepBackArguments)

    suspend fun stepOut(arguments: StepOutArguments)

    suspend fun setExpression(arguments: SetExpressionArguments): SetExpressionResponse

    suspend fun source(arguments: SourceArguments): SourceResponse

    suspend fun modules(arguments: ModulesArguments): ModulesResponse

    suspend fun scopes(arguments: ScopesArguments): ScopesResponse

    suspend fun threads(): ThreadsResponse

    suspend fun readMemory(arguments: ReadMemoryArguments): ReadMemoryResponse

    suspend fun writeMemory(arguments: WriteMemoryArguments): WriteMemoryResponse

    suspend fun disassemble(arguments: DisassembleArguments): DisassembleResponse

    suspend fun locations(arguments: LocationsArguments): LocationsResponse
}
