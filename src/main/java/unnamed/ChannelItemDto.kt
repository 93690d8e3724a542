package unnamed

/** One channel of the user's channel list; no caller reads its fields. */
class ChannelItemDto
