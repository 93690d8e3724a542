package unnamed

/** Analytics event: a content started playing (the trackers send it as "play contents"). */
class PlayContentsEvent(
    @JvmField val content: EventContent,
    @JvmField val loggedIn: Boolean,
)
