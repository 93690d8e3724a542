/*
 * Lazily splits the sequence's input into the ranges lying between the matches that getNextMatch
 * reports. hasNext and next share one cached result filled by calculateNext, so repeated hasNext
 * calls do not skip ranges.
 */
package unnamed

class DelimitedRangeIterator(
    private val input: DelimitedRangeSequence
) : Iterator<IntRange> {
    private var currentIndex = 0.coerceIn(0, input.input.length)
    private var nextIndex = currentIndex
    private var nextCount = 0
    /**
     * -1 means not yet computed, 1 means nextRange is ready, and 0 means the iterator is
     * exhausted.
     */
    private var nextState = -1
    private var nextRange: IntRange? = null

    private fun calculateNext() {
        if (nextIndex < 0) {
            nextState = 0
            nextRange = null
            return
        }

        // With limit 3, the third range runs from currentIndex to the end of input, so at most
        // limit ranges are produced.
        if (input.limit > 0 && ++nextCount >= input.limit ||
            nextIndex > input.input.length
        ) {
            nextRange = currentIndex..input.input.lastIndex
            nextIndex = -1
        } else {
            val found = input.getNextMatch(input.input, nextIndex)
            if (found == null) {
                nextRange = currentIndex..input.input.lastIndex
                nextIndex = -1
            } else {
                val (index: Int, len: Int) = found
                nextRange = currentIndex until index
                currentIndex = index + len
                // An empty match would be found again at the same index, so the search moves one
                // step past it.
                nextIndex =
                    currentIndex + (if (len == 0) 1 else 0)
            }
        }
        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calculateNext()
        }
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            calculateNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        val result: IntRange = nextRange!!

        // Clean next to avoid keeping reference on yielded instance
        nextRange = null
        nextState = -1
        return result
    }
}
