package unnamed

/** The commerce notice link of the live detail, or null when the channel sells nothing. */
data class CommerceEvent(val linkUrl: String?) : ScreenEvent
