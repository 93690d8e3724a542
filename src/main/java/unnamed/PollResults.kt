/*
 * Wraps an untyped ArrayList, and the data class equality compares the list's contents.
 */
package unnamed

data class PollResults(
    val entries: ArrayList<*>,
)
