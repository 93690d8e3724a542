package unnamed

/**
 * Holds a shared empty state and a mutable cached one.
 */
object SharedStateHolder {
    @JvmField
    var cachedState: SharedStateEntry? = null

    @JvmField
    val EMPTY: SharedStateEntry = SharedStateEntry(null, null, null)
}
