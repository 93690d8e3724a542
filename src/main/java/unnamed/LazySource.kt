package unnamed

/** A value that is worked out when first asked for (DispatchingAction kind 3 asks it). */
fun interface LazySource {
    fun compute(): Any?
}
