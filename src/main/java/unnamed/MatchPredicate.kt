package unnamed

/** Kind 7: matches once at least one item is laid out. */
class MatchPredicate(
    private val arity: Int,
    private val kind: Int,
    private val completion: Any?,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = (value as Number).toInt() > 0
}
