/*
 * Places a child placeable in a placement scope, under an optional layer block, at the sum of
 * three offsets: one read from an optional offset state, one from aligning the content size
 * against the padding offset, and a fixed position. While the node's animatable is animating, its
 * last time is set to the state-derived offset before placement.
 */
package unnamed

class ContentPlacer(
    private val layoutNode: TransitionSizeNode,
    private val offsetState: ValueProvider2?,
    // Accepted for the caller's signature but not used for placement.
    offset: Long,
    private val contentSize: Long,
    private val paddingOffset: Long,
    private val placeable: AbstractPlaceable,
    private val position: PackedOffset,
    private val layer: GraphicsLayerBlock?,
): (LayoutPlacementScope) -> Unit {

    override fun invoke(p1: LayoutPlacementScope) {
        with(layoutNode) {
            // A null state or null value gives 0, and adding a zero offset leaves the sum
            // unchanged.
            val expand = PackedOffset(offsetState?.value?.packed ?: 0L) + PackedOffset(0L)
            animatableValue.let {
                it.isAnimating()
                if (it.isAnimating()) it.lastTime = expand
            }
            val spec = cachedSpec
            // Without a cached spec the alignment part is zero, so only the state offset and the
            // position count.
            val shrink = if (spec != null) {
                val contentTargetSize = contentSize
                val contentChange = paddingOffset
                spec.align(contentTargetSize, contentChange, CoordinateLayoutDirection.Ltr)
            } else PackedOffset(0L)
            // For example, a target of x=3, y=4 and a position of x=10, y=20 place the child at
            // (13, 24); the halves are added separately, so no carry crosses from y into x.
            val targetOffset = shrink + expand
            // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
            p1.placeWithLayerBlock(
                placeable,
                (targetOffset.packed shr 32).toInt() + (position.packed shr 32).toInt(),
                (targetOffset.packed and 0xffffffffL).toInt() + (position.packed and 0xffffffffL).toInt(),
                0.0f,
                layer,
            )
        }
    }
}
