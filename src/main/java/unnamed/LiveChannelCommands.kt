package unnamed

/** The live menu's command stream: [MenuCommand]s sent with [send] reach the menu's collector in order. */
class LiveChannelCommands {
    private val commands = kotlinx.coroutines.flow.MutableSharedFlow<Any?>(extraBufferCapacity = 64)
    val flow: kotlinx.coroutines.flow.Flow<Any?> get() = commands

    /** Sends [command] to the menu; false when the buffer is full. */
    fun send(command: MenuCommand): Boolean = commands.tryEmit(command)
}
