/*
 * Computes each of a Modifier's four integer queries by subtracting one Modifier's result from
 * another's with the same arguments, clamping negatives to zero. Equality, hashing and printing
 * all follow the two operands in order.
 */
package unnamed

/**
 * A [Modifier] whose value is defined by subtracting two other [Modifier]s
 */
class ClampedDifference(
    val minuend: Modifier,
    val subtrahend: Modifier
) : Modifier {

    /**
     * Both operands get the same density and their results are subtracted: 5 - 8 = -3 is returned
     * as 0, so the result is never negative. The other three overrides work the same way.
     */
    override fun clampedDifference(density: Density): Int {
        val value = minuend.clampedDifference(density) - subtrahend.clampedDifference(density)
        return if (value < 0) 0 else value
    }

    override fun clampedDifference(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        val value = minuend.clampedDifference(density, layoutDirection) -
                subtrahend.clampedDifference(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun clampedDifferenceAlt(density: Density): Int {
        val value = minuend.clampedDifferenceAlt(density) -
                subtrahend.clampedDifferenceAlt(density)
        return if (value < 0) 0 else value
    }

    override fun clampedDifferenceAlt(
        density: Density,
        layoutDirection: LayoutDirection
    ): Int {
        val value = minuend.clampedDifferenceAlt(density, layoutDirection) -
                subtrahend.clampedDifferenceAlt(density, layoutDirection)
        return if (value < 0) 0 else value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ClampedDifference) {
            return false
        }

        val otherModifier = other

        // Operand order counts, so (a - b) equals (b - a) only when a equals b.
        return otherModifier.minuend == minuend &&
                otherModifier.subtrahend == subtrahend
    }

    override fun hashCode(): Int {
        // Mixes minuend and then subtrahend, so swapped operands usually hash differently, as
        // equals requires.
        var result = minuend.hashCode()
        result = 31 * result + subtrahend.hashCode()
        return result
    }

    override fun toString(): String = "($minuend - $subtrahend)"
}
