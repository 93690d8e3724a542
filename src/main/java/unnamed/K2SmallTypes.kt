package unnamed

// Small R8-named types of the main/player/ui screens, joined to what they stand for.

/** A plain lock object (AppUtils2.monitor). */
typealias Monitor = Any

/** The view whose layout changes AppUtils2.onLayoutChanged is told of (a popup's host view). */
typealias BackDispatchView = android.view.View

/** The multi-view player switched games: the content now shown, its order (1-based) among the games, and how many there are. */
class MultiViewEvent(val contentInfo: EventContent, val order: String, val total: String) : AnalyticsTrackEvent(PlayerScreen)
