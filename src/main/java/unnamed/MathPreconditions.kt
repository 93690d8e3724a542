/*
 * Checks that throw on a negative value or on a rounding that was not allowed.
 */
package unnamed

/** Guava's math preconditions with the value first. */
object MathPreconditions {
    /**
     * Returns x so the check can sit inline. For example, -1 with role "n" throws "n (-1) must be
     * >= 0".
     */
    @JvmStatic fun checkNonNegative(x: Long, role: String): Long {
        if (x < 0) throw IllegalArgumentException("$role ($x) must be >= 0")
        return x
    }
    @JvmStatic fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }
}
