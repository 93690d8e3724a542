package unnamed

/** Comparators picked by [kind]: 21 orders list-diff diagonals by their old-list start. */
class IndexedComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        21 -> (a as DiffDiagonal).x - (b as DiffDiagonal).x
        else -> throw UnsupportedOperationException("comparator $kind")
    }
}
