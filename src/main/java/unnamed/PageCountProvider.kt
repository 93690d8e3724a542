package unnamed

/**
 * The pager's page count: kind 0 is [count] items, or a practically endless count when the pager
 * [loops]; kind 15 is the size of the list in [source].
 */
class PageCountProvider(private val source: Any?, private val kind: Int, private val loops: Boolean = false) : () -> Int {
    override fun invoke(): Int = when (kind) {
        0 -> if (loops) Int.MAX_VALUE else source as Int
        else -> (source as List<*>).size
    }
}
