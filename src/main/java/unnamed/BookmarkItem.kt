/*
 * Value holder for one bookmarkable channel entry and its bookmark flag.
 */
package unnamed

data class BookmarkItem(
    val code: String,
    val imageUrl: String,
    val channelName: String,
    val isBookmarked: Boolean
)
