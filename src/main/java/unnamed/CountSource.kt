package unnamed

/** What a count store counts (ProfileUpdater.getCount): the entries of the collection or map it holds, else none. */
class CountSource(private val target: Any?) {
    fun getCount(): Int = when (target) {
        is Collection<*> -> target.size
        is Map<*, *> -> target.size
        else -> 0
    }
}
