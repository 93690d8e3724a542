package unnamed

/** A live channel was rated. */
class ChannelRatingEvent(@JvmField val channelCode: String?, @JvmField val channelName: String?)
