package unnamed

class ListIndexLambda(private val items: List<Any?>) : Function1<Int, Long> {
    override fun invoke(value: Int): Long {
        // Only the bounds check of the lookup matters; every position gets the same id
        items[value]
        // Same id for every position, so ids never tell items apart.
        return Long.MIN_VALUE
    }
}
