package unnamed

/** The ranges of input between the delimiters that getNextMatch finds, at most limit of them when limit is positive. */
class DelimitedRangeSequence(
    val input: CharSequence,
    val limit: Int,
    val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = DelimitedRangeIterator(this)
}
