package unnamed

/** The sections shown under a live channel's header. */
data class LiveChannelLayout(val items: List<Any?>)
