/*
 * Holds one numbered program row with its links, titles, channel and description.
 */
package unnamed

data class ProgramListItem(
    val number: Int,
    val code: String,
    val linkUrl: String,
    val imageUrl: String,
    val title: String,
    val channelName: String,
    val subTitle: String,
    val description: String,
)
