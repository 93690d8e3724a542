package unnamed

/** Opens the live channel [channelId] (a Chromecast intent with no link). */
data class OpenLiveChannel(val channelId: String) : UriScheme
