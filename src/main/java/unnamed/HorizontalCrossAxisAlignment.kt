/*
 * A cross-axis alignment holding a single jv0, compared and hashed by that value alone.
 */
package unnamed

internal class HorizontalCrossAxisAlignment(
    val horizontal: jv0
) : qxg() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? HorizontalCrossAxisAlignment ?: return false
        if (horizontal != otherModifier.horizontal) return false
        return true
    }

    override fun hashCode(): Int {
        return horizontal.hashCode()
    }

    /**
     * Forwards to horizontal.a with size and space in swapped order.
     */
    override fun k(size: Int, space: Int, layoutDirection: gy6): Int =
        horizontal.a(space, size, layoutDirection)

    override fun toString(): String = "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
}
