/*
 * Throws an IllegalStateException carrying the given message.
 */
package unnamed

object DataErrors {
    /**
     * The Nothing return lets callers use it as an expression.
     */
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
