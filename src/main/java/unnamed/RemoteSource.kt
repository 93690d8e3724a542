package unnamed

/** A remote source whose latest value ResourceHolder2.fetchLatest asks for. */
fun interface RemoteSource {
    suspend fun fetch(): Any?
}
