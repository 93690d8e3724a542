package unnamed

/** Reads stored content by key. */
fun interface ContentReader {
    fun read(key: String): Any?
}
