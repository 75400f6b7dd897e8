/*
 * Implements the example's requests. initialize advertises step back and memory reads and writes.
 * launch has the client start java through a runInTerminal reverse request. The step requests only
 * send a stopped event for the thread they name. readMemory and writeMemory work on a 256-byte
 * array that the instance owns and locks on each access. Every other request throws, and the
 * message it throws with becomes the failed response's message.
 */
package com.jetbrains.dap.example

import com.jetbrains.dap.protocol.AttachRequestArguments
import com.jetbrains.dap.protocol.Capabilities
import com.jetbrains.dap.protocol.DapClientProxy
import com.jetbrains.dap.protocol.DapServer
import com.jetbrains.dap.protocol.DisassembleArguments
import com.jetbrains.dap.protocol.DisassembleResponse
import com.jetbrains.dap.protocol.InitializeRequestArguments
import com.jetbrains.dap.protocol.LaunchRequestArguments
import com.jetbrains.dap.protocol.LocationsArguments
import com.jetbrains.dap.protocol.LocationsResponse
import com.jetbrains.dap.protocol.MemoryEventArguments
import com.jetbrains.dap.protocol.ModulesArguments
import com.jetbrains.dap.protocol.ModulesResponse
import com.jetbrains.dap.protocol.NextArguments
import com.jetbrains.dap.protocol.OutputCategory
import com.jetbrains.dap.protocol.OutputEventArguments
import com.jetbrains.dap.protocol.ReadMemoryArguments
import com.jetbrains.dap.protocol.ReadMemoryResponse
import com.jetbrains.dap.protocol.ScopesArguments
import com.jetbrains.dap.protocol.ScopesResponse
import com.jetbrains.dap.protocol.SetExpressionArguments
import com.jetbrains.dap.protocol.SetExpressionResponse
import com.jetbrains.dap.protocol.SourceArguments
import com.jetbrains.dap.protocol.SourceResponse
import com.jetbrains.dap.protocol.StepBackArguments
import com.jetbrains.dap.protocol.StepOutArguments
import com.jetbrains.dap.protocol.StopReason
import com.jetbrains.dap.protocol.StoppedEventArguments
import com.jetbrains.dap.protocol.Thread
import com.jetbrains.dap.protocol.ThreadId
import com.jetbrains.dap.protocol.ThreadsResponse
import com.jetbrains.dap.protocol.WriteMemoryArguments
import com.jetbrains.dap.protocol.WriteMemoryResponse
import java.io.File
import kotlin.io.encoding.Base64

/**
 * Launches a Java program through the client's terminal, reports steps as stops, and serves a small
 * byte buffer as its memory; every other request fails.
 */
class ExampleDebugServer(private val clientProxy: DapClientProxy) : DapServer {
    /**
     * Offsets 0 through 255 are the whole addressable memory, and every byte is zero until
     * writeMemory changes it.
     */
    private val memory = ByteArray(256)

    override suspend fun initialize(arguments: InitializeRequestArguments) = Capabilities(
        supportsStepBack = true,
        supportsReadMemoryRequest = true,
        supportsWriteMemoryRequest = true,
    )

    override suspend fun launch(arguments: LaunchRequestArguments) {
        // For vmArgs [-Xmx1g], classPaths [a.jar, b.jar], mainClass Main and args [x], where the
        // path separator is a colon, this builds [java, -Xmx1g, -cp, a.jar:b.jar, Main, x]; absent
        // fields add nothing.
        val command = buildList {
            add(arguments.javaExec ?: "java")
            addAll(arguments.vmArgs.orEmpty())
            arguments.classPaths?.let { add("-cp"); add(it.joinToString(File.pathSeparator)) }
            arguments.modulePaths?.let { add("--module-path"); add(it.joinToString(File.pathSeparator)) }
            addAll(listOfNotNull(arguments.mainClass))
            addAll(arguments.args.orEmpty())
        }
        val cwd = arguments.cwd ?: System.getProperty("user.dir")
        // getOrThrow rethrows a refusal from the client, so the launch request fails with the
        // client's message.
        val response = clientProxy.request(RunInTerminalRequest, RunInTerminalRequestArguments(cwd, command, arguments.env))
            .getOrThrow()
        // processId is optional in the reply, so the line can read "Launched process null".
        clientProxy.output(OutputEventArguments(OutputCategory.Console, "Launched process ${response?.processId}\n"))
    }

    override suspend fun threads() = ThreadsResponse(listOf(Thread(MAIN_THREAD, "main")))

    override suspend fun next(arguments: NextArguments) = stopped(arguments.threadId)

    override suspend fun stepBack(arguments: StepBackArguments) = stopped(arguments.threadId)

    override suspend fun stepOut(arguments: StepOutArguments) = stopped(arguments.threadId)

    /**
     * Nothing runs here: a step request only reports a step stop on the thread it names, and its
     * response body stays empty.
     */
    private fun stopped(threadId: ThreadId) =
        clientProxy.stopped(StoppedEventArguments(StopReason.Step, threadId = threadId))

    override suspend fun readMemory(arguments: ReadMemoryArguments): ReadMemoryResponse {
        // The start is clamped into 0..256 and the end into start..256. For offset 254 and count
        // 4, start is 254 and end is 256, so two bytes come back and unreadableBytes is 4 - 2 = 2,
        // as the adapter test expects.
        val start = (arguments.offset ?: 0).coerceIn(0, memory.size)
        val end = (start + arguments.count).coerceIn(start, memory.size)
        val bytes = synchronized(memory) { memory.copyOfRange(start, end) }
        // The reported address is the clamped start in hex, for example 0xfe for 254.
        return ReadMemoryResponse("0x%x".format(start), arguments.count - bytes.size, Base64.encode(bytes))
    }

    override suspend fun writeMemory(arguments: WriteMemoryArguments): WriteMemoryResponse {
        val start = arguments.offset ?: 0
        val bytes = Base64.decode(arguments.data)
        // A write that does not fit is refused as a whole, and allowPartial is not consulted.
        // Offset 250 with 8 bytes fails with this message.
        require(start >= 0 && start + bytes.size <= memory.size) { "writeMemory is outside the example's ${memory.size} bytes" }
        synchronized(memory) { bytes.copyInto(memory, start) }
        // The memory event is sent only after the copy, and it carries the client's
        // memoryReference, the start and the byte count.
        clientProxy.memory(MemoryEventArguments(arguments.memoryReference, start, bytes.size))
        return WriteMemoryResponse(bytesWritten = bytes.size)
    }

    override suspend fun attach(arguments: AttachRequestArguments) = unsupported("attach")

    override suspend fun setExpression(arguments: SetExpressionArguments): SetExpressionResponse = unsupported("setExpression")

    override suspend fun source(arguments: SourceArguments): SourceResponse = unsupported("source")

    override suspend fun modules(arguments: ModulesArguments): ModulesResponse = unsupported("modules")

    override suspend fun scopes(arguments: ScopesArguments): ScopesResponse = unsupported("scopes")

    override suspend fun disassemble(arguments: DisassembleArguments): DisassembleResponse = unsupported("disassemble")

    override suspend fun locations(arguments: LocationsArguments): LocationsResponse = unsupported("locations")

    /**
     * Because the return type is Nothing, each override keeps its declared response type.
     */
    private fun unsupported(command: String): Nothing =
        throw UnsupportedOperationException("$command is not supported by this example")

    private companion object {
        // threads reports only this id; the step requests echo whatever id the client sends.
        val MAIN_THREAD = ThreadId(1)
    }
}
