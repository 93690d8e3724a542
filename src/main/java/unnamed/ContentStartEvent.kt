package unnamed

/** Analytics event: a short-drama episode started playing (the trackers send it as "play contents"). */
class ContentStartEvent(
    @JvmField val shortDramaContent: ShortDramaEventContent,
    @JvmField val loggedIn: Boolean,
)
