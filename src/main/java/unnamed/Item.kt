/*
 * Holds one playable item's display and identity fields; program, episode and early-release values
 * may be null.
 */
package unnamed

data class Item(
    val code: String,
    val title: String,
    val imageUrl: String,
    val totalPlayTime: Int,
    val channelName: String,
    val categoryName: String,
    val programCode: String?,
    val episodeCode: String?,
    val isEarlyRelease: Boolean?
)
