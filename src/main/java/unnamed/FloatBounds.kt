/*
 * Carries four float bounds and a clip flag as a modifier element. create builds a BoundsNode from
 * them and update copies them onto an existing one, so both must set the same five fields.
 * Equality compares the bounds through DimensionUtils.areEqual, while hashCode uses each Float's
 * own hash.
 */
package unnamed

/**
 * Modifier element holding four bound values (NaN when unset) and a flag,
 * copied onto a [BoundsNode].
 */
internal class FloatBounds(
    val left: Float = Float.NaN,
    val top: Float = Float.NaN,
    val right: Float = Float.NaN,
    val bottom: Float = Float.NaN,
    val clip: Boolean
) : ModifierElement() {
    /**
     * Filled from ChannelFactory.defaultValue and not used by equals, hashCode, create or update.
     */
    val edge: ScrollHandler = ChannelFactory.defaultValue

    override fun equals(other: Any?): Boolean = (this === other) || (
        (other is FloatBounds) &&
            DimensionUtils.areEqual(this.left, other.left) &&
            DimensionUtils.areEqual(this.top, other.top) &&
            DimensionUtils.areEqual(this.right, other.right) &&
            DimensionUtils.areEqual(this.bottom, other.bottom) &&
            (this.clip == other.clip)
        )

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + clip.hashCode()
        return result
    }

    override fun inspectable(u: StateHolder7) {}

    override fun create(): AbstractItem {
        return BoundsNode().also {
            it.left = left
            it.top = top
            it.right = right
            it.bottom = bottom
            it.clip = clip
        }
    }

    /**
     * The node must be a BoundsNode; any other AbstractItem fails the cast with
     * ClassCastException.
     */
    override fun update(ju: AbstractItem) {
        with(ju as BoundsNode) {
            left = this@FloatBounds.left
            top = this@FloatBounds.top
            right = this@FloatBounds.right
            bottom = this@FloatBounds.bottom
            clip = this@FloatBounds.clip
        }
    }
}
