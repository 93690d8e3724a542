/*
 * Each helper throws its exception with the given message, and its Nothing return type tells
 * Kotlin the caller stops there.
 */
package unnamed

/** The exceptions the compiled runtime code throws through helpers. */
object Throwers {
    @JvmStatic fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun argumentError(message: String): Nothing = throw IllegalArgumentException(message)
    /**
     * Appends value to the builder, which changes it, and uses the builder's full text as the
     * message; e.g. "bad index " with 3 gives "bad index 3".
     */
    @JvmStatic fun appendAndThrow(value: Int, builder: StringBuilder): Nothing = throw IllegalArgumentException(builder.append(value).toString())
}
