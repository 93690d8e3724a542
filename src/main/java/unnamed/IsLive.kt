package unnamed

/** A shorts item's header fields, as the chain item's Shorts screen shows them. */
val ShortsContent.isLive: Boolean
    get() = mediaInfo.type == ChannelMediaType || mediaInfo.type == LiveSportsMediaType || mediaInfo.type == LiveEventMediaType
