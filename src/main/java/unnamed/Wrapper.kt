/*
 * Wraps a Condition so equality and hashing delegate entirely to it.
 */
package unnamed

class Wrapper(
    val condition: Condition,
) {
    override fun equals(other: Any?): Boolean {
        if (other !is Wrapper) return false
        return other.condition == condition
    }

    override fun hashCode(): Int = condition.hashCode()
}
