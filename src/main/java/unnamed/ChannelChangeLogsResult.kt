/*
 * Bundles updated channels, updated and deleted channel URLs, a hasMore flag and a nullable token.
 */
package unnamed

data class ChannelChangeLogsResult(
    val updatedChannels: List<ChatChannel>,
    val updatedChannelUrls: List<String>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?,
)
