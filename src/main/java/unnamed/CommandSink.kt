package unnamed

/** Takes the commands that the image events become. */
interface CommandSink {
    suspend fun send(command: Any)
}
