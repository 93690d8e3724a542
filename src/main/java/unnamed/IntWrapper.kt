/*
 * Wraps a single Int so that two wrappers are equal, and hash the same, exactly when their values
 * match.
 */
package unnamed

class IntWrapper(
    val value: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (IntWrapper::class.java != other?.javaClass) {
            return false
        }
        other as IntWrapper
        return value == other.value
    }

    override fun hashCode(): Int = value
}
