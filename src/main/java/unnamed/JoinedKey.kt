/*
 * Composite key of a nullable Int and any value, equal only when both parts are equal.
 */
package unnamed

internal class JoinedKey(
    val left: Int?,
    val right: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinedKey) return false
        if (left != other.left || right != other.right) return false
        return true
    }

    /**
     * A null left hashes as 0, and an enum right adds its ordinal, so left 2 with ordinal 1 gives
     * 31 × 2 + 1 = 63.
     */
    override fun hashCode(): Int =
        31 * left.hashCode() + when (val r = right) {
            null -> 0
            is Enum<*> -> r.ordinal
            else -> r.hashCode()
        }

    override fun toString(): String = "JoinedKey(left=$left, right=$right)"
}
