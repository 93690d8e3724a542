package unnamed

/** A channel's display name and code. */
data class ChannelSummary(val name: String?, val code: String?)
