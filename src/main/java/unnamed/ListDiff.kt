package unnamed

/** The outcome of a list diff: the matching diagonals, sorted, over the callback's two lists. */
class ListDiff(
    @JvmField val callback: ListDiffCallback,
    @JvmField val diagonals: List<DiffDiagonal>,
    @JvmField val oldItemStatuses: IntArray,
    @JvmField val newItemStatuses: IntArray,
)
