/*
 * Pairs a channel with its cached message count, and toString prints the channel through
 * describe().
 */
package unnamed

internal data class CachedBaseChannelInfo(
    val channel: BaseChannel,
    val cachedMessageCount: Int,
){
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.describe()}, cachedMessageCount=$cachedMessageCount)"
    }
}
