package unnamed

/** A channel's request context: its request handler, the SDK's request dispatcher. */
class ChannelRequestContext(@JvmField val requestHandler: Any?)
