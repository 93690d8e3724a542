package unnamed

/** Reads stored content by key. */
fun interface ContentReader {
    fun read(key: String): Any?
}

/** Writes content under a key. */
fun interface ContentWriter {
    fun write(key: String, value: Any?)
}
