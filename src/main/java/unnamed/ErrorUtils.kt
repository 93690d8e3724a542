/*
 * Each helper returns Nothing by throwing, so a call ends its caller's path and can stand where
 * any value is expected.
 */
package unnamed

/** Throws the argument and state failures the code reports. */
object ErrorUtils {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * fail throws NullPointerException rather than IllegalStateException.
     */
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
    @JvmStatic fun indexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
