/*
 * Pairs a poll title with a list of items of unspecified type.
 */
package unnamed

data class PollInformation(
    val title: String,
    val items: List<*>
)
