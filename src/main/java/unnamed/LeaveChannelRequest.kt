package unnamed

/** Leaving the open channel at [channelUrl] (kind 1: the open channel's exit). */
class LeaveChannelRequest(@JvmField val channelUrl: String, @JvmField val kind: Int)
