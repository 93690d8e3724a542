package unnamed

/** What a [RaceBlock] watches: [awaitSignal] returns when the raced block is to be stopped. */
fun interface WatchSource {
    suspend fun awaitSignal()
}
