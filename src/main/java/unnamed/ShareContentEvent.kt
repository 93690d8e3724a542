package unnamed

/** A live channel was shared. */
class ShareContentEvent(@JvmField val channelCode: String?, @JvmField val channelName: String?)
