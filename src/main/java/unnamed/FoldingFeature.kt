/*
 * Describes a fold in a window by its bounding rectangle, fold type and state, and checks that
 * data when it is built. Orientation comes from the rectangle's proportions. isSeparating comes
 * from the type and the state.
 */
package unnamed

data class FoldingFeature(val bounds: Rect, val foldType: FoldType, val state: Delimiter) {

    init {
        // Only a rectangle with both sides zero fails here; a 0-wide, 500-high line still passes.
        if (bounds.width() == 0 && bounds.height() == 0) {
            throw IllegalArgumentException("Bounds must be non zero")
        }
        // This rejects the rectangle only when both left and top are nonzero, so touching either
        // edge is enough.
        if (bounds.left != 0 && bounds.top != 0) {
            throw IllegalArgumentException(
                "Bounding rectangle must start at the top or left " +
                        "window edge for folding features"
            )
        }
    }

    val orientation: Orientation
        get() = with(bounds) {
            // A 100x20 rectangle is HORIZONTAL, while equal sides, such as 20x20, fall to
            // VERTICAL.
            return if (width() > height()) Orientation.HORIZONTAL else Orientation.VERTICAL
        }

    /**
     * True for a [FoldType.FULL] feature, or for a [FoldType.HALF_OPENED] one whose state is
     * [Delimiter.halfOpenedState].
     */
    val isSeparating: Boolean
        get() = when (foldType) {
            FoldType.FULL -> true
            FoldType.HALF_OPENED -> state == Delimiter.halfOpenedState
            else -> false
        }

    override fun toString(): String {
        return FoldingFeature::class.java.simpleName +
                " { $bounds, type=$foldType, state=$state }"
    }
}
