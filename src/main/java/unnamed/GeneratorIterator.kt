package unnamed

/**
 * Iterator of a generated sequence: the sequence's source is the pair of the first-value function
 * and the next-value function; iteration ends at the first null value.
 */
class GeneratorIterator(sequence: MultiIterable) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val functions = sequence.source as Pair<() -> Any?, (Any?) -> Any?>
    private var nextItem: Any? = null
    // -2 not started, -1 computed and ended, 0 needs the next value, 1 holds a value
    private var state = -2

    private fun calcNext() {
        nextItem = if (state == -2) functions.first() else functions.second(nextItem)
        state = if (nextItem == null) -1 else 1
    }

    override fun hasNext(): Boolean {
        if (state == -2 || state == 0) calcNext()
        return state == 1
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = nextItem
        state = 0
        return result
    }
}
