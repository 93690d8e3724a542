package unnamed

/** Analytics event: a content started playing (the trackers send it as "play contents"). */
class AnalyticsEvent4(
    @JvmField val content: EventContent,
    @JvmField val loggedIn: Boolean,
)
