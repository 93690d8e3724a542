package unnamed

/** A size as the packed long the compiled drawing code reads (width high, height low). */
fun interface PackedSizeSource {
    fun size(): Long
}
