package unnamed

/** The multi-view player switched games: the content now shown, its order (1-based) among the games, and how many there are. */
class MultiViewEvent(val contentInfo: EventContent, val order: String, val total: String) : AnalyticsTrackEvent(PlayerScreen)
