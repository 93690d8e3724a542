/*
 * Notification2 value with two optional cover URLs, an episode order and an adult flag.
 */
package unnamed

data class UpdatePlayerMetadata(
    val horizontalCoverUrl: String?,
    val verticalCoverUrl: String?,
    val episodeOrder: Int,
    val isAdultContent: Boolean
) : Notification2
