package unnamed

/** The source [StateRefUpdater] loads from: the value, its counter, and a count taken from a value when loading fails. */
interface ItemSource {
    suspend fun load(): Any?
    fun counter(): Iterable<*>
    fun countFallback(loaded: Any?, partial: Boolean): Int
}
