package unnamed

/**
 * The key lambda of a lazy list's items(list, key) call (ActionRouter kind 19): the key of row
 * [index] is what [key] gives for the index and the entry at that index.
 */
class EntryKeyLambda(
    private val kind: Int,
    private val key: Function2<*, *, *>,
    private val entries: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        @Suppress("UNCHECKED_CAST")
        return (key as Function2<Any?, Any?, Any>).invoke(index, entries[index])
    }
}
