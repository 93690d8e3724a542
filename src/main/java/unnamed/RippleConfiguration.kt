/*
 * Holds one fixed color, Color2.Default, compared via Color2.areEqual; hashCode folds in a
 * constant zero and toString prints rippleAlpha as null, though no alpha is stored.
 */
package unnamed

class RippleConfiguration {

    val color: Long = Color2.Default

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false
        if (!Color2.areEqual(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + (null ?: 0)
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(" +
            "color=${Color2.describe(color)}, " +
            "rippleAlpha=null" +
            ")"
    }
}
