package unnamed

/** What the cast button tracks its analytics under. */
fun interface EventContentProvider {
    fun eventContent(): EventContent?
}
