package unnamed

/** The dialog event that releases held deep links (kind 2): the first one. */
class DialogEventMatcher(val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}
