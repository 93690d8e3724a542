package unnamed

/** The preference keys of the stored channel lists that the player detail screen reads. */
enum class ChannelListKey { KBO_CHANNEL_LIST, SPORTS_CHANNEL_LIST }
