/*
 * Static wrappers that expose Kotlin's blank, equality and prefix checks to Java callers.
 */
package unnamed

object TextMatching {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /**
     * Two nulls match, and one null never matches a non-null string.
     */
    @JvmStatic fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
