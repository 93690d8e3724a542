/*
 * Iterates one of two sequence kinds, chosen by the constructor: a generator sequence computed one
 * value at a time, or a window over another sequence. In generator mode current caches the
 * computed value; in window mode it holds the source iterator. Both hasNext and next advance the
 * state themselves, so next works without a preceding hasNext.
 */
package unnamed

/*
  mode 0 -> GeneratorSequence: position is the state (-2 not started, -1 next value pending, 0 finished, 1 value ready)
  mode 1 -> DropTakeSequence: position counts the elements taken from the source iterator
*/
internal class SequenceIterator : Iterator<Any?> {
    val mode: Int
    val source: Sequence<*>

    var position: Int
    var current: Any? = null

    constructor(d: DropTakeSequence<Any?>) {
        mode = 1
        source = d
        position = 0
        current = d.sequence.iterator()
    }

    constructor(d: GeneratorSequence<Any?>) {
        mode = 0
        source = d
        position = -2
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                // GeneratorSequence
                if (position < 0) advance()
                return position == 1
            }

            else -> {
                // DropTakeSequence
                val d = source as DropTakeSequence
                val iter: Iterator<Any?> = current as Iterator<Any?>
                // skip dropped elements
                while (position < d.drop && iter.hasNext()) {
                    iter.next()
                    position++
                }
                // Position also counts dropped elements, so take acts as an end index from the
                // source start: with drop 2 and take 5, the elements at indices 2 to 4 are
                // returned.
                return position < d.take && iter.hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (position < 0) advance()
                if (position != 0) {
                    val result = current
                    // Resetting to -1 makes the next call compute the following value from the one
                    // just returned.
                    position = -1
                    return result
                }
                throwNoSuchElement()
                return null
            }

            else -> {
                val d = source as DropTakeSequence
                val iter: Iterator<Any?> = current as Iterator<Any?>
                // skip to drop point
                while (position < d.drop && iter.hasNext()) {
                    iter.next()
                    position++
                }
                if (position < d.take) {
                    // The count rises before fetching, so position includes the element being
                    // returned.
                    position++
                    return iter.next()
                }
                throwNoSuchElement()
                return null
            }
        }
    }

    fun advance() {
        val d = source as GeneratorSequence
        // The first call uses the initial value; later calls feed in the previous value, which is
        // non-null because -1 is set only after a value was returned.
        current = if (position == -2) d.getInitial() else d.next(current!!)
        // A null result ends iteration for good, since position 0 never triggers another advance.
        position = if (current == null) 0 else 1
    }
}
