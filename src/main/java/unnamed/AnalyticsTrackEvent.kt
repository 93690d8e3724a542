package unnamed

/**
 * Base of the app's analytics events: each carries the screen it was sent from, whose name the
 * collectors send as home_type.
 */
abstract class AnalyticsTrackEvent(open val screen: LayoutOwner) {
    fun currentScreen(): LayoutOwner = screen
}
