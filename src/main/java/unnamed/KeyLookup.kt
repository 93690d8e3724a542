package unnamed

/** Looks a value up by its key (null when absent). */
fun interface KeyLookup {
    fun lookup(s: String): Any?
}
