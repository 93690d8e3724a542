/*
 * Case-sensitive substring test; an empty other is always found.
 */
package unnamed

object StringSearch {
    @JvmStatic fun containsText(text: CharSequence, other: CharSequence): Boolean = text.contains(other)
}
