package unnamed

/** Something that holds resources until it is released. */
fun interface Releasable {
    fun release()
}
