/*
 * Combines two insets by taking, for each edge, the larger of the two values for the same density
 * and direction. Equality and the hash (first plus second times 31) depend on order, so swapping
 * first and second gives an unequal combiner even though every edge matches.
 */
package unnamed

import kotlin.math.max

class MaxPairCombiner(
    val first: SideInsets,
    val second: SideInsets,
) : SideInsets {
    override fun top(density: PixelDensity): Int {
        return max(first.top(density), second.top(density))
    }

    override fun left(
        density: PixelDensity,
        direction: HorizontalDirection,
    ): Int {
        return max(first.left(density, direction), second.left(density, direction))
    }

    override fun bottom(density: PixelDensity): Int {
        return max(first.bottom(density), second.bottom(density))
    }

    override fun right(
        density: PixelDensity,
        direction: HorizontalDirection,
    ): Int {
        return max(first.right(density, direction), second.right(density, direction))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MaxPairCombiner) {
            return false
        }
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        return first.hashCode() + second.hashCode() * 31
    }

    override fun toString(): String {
        return "($first ∪ $second)"
    }
}
