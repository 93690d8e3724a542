package unnamed

/** Writes content under a key. */
fun interface ContentWriter {
    fun write(key: String, value: Any?)
}
