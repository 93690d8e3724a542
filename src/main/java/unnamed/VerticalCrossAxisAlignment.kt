/*
 * Adapts a VerticalAlignment to the cross-axis alignment API and ignores layout direction;
 * equality and hash depend only on the wrapped alignment.
 */
package unnamed

class VerticalCrossAxisAlignment(val vertical: VerticalAlignment) : CrossAxisAlignment() {
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
        // The arguments go in swapped: space first, then size.
        return vertical.align(space, size)
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? VerticalCrossAxisAlignment ?: return false
        return vertical == otherModifier.vertical
    }

    override fun hashCode(): Int {
        return vertical.hashCode()
    }
}
