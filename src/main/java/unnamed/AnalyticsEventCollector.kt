package unnamed

/**
 * The app's analytics entry point: hands each event to every destination (Amplitude, AppsFlyer,
 * Braze, Hackle), in [EventCollector.priority] order; each destination picks the events it sends.
 * The callers name the one call track, add, send or collect. The user-level destinations learn sign-in
 * and sign-out (onLoggedIn, onLoggedOut); the DI also hands in the install-referrer side, which nothing here calls.
 */
class AnalyticsEventCollector(
    collectors: Set<EventCollector>,
    private val userCollectors: Set<UserEventCollector>,
    propertyCollectors: Set<PropertyCollector>,
    sessionCollectors: Set<UserEventCollector>,
    referrerCollectors: Set<PropertyCollector>,
) {
    private val destinations: List<EventCollector> = collectors.sortedBy { it.priority }

    fun track(event: Any) {
        for (destination in destinations) {
            destination.onEvent(event)
        }
    }

    fun add(event: Any) = track(event)

    fun send(event: Any) = track(event)

    fun collect(event: Any) = track(event)

    /** A user signed in (or switched profile): each user-level destination learns the tokens. */
    fun onLoggedIn(profileToken: String?, masterToken: String?) {
        for (collector in userCollectors) {
            collector.onLoggedIn(profileToken, masterToken)
        }
    }

    fun onLoggedOut() {
        for (collector in userCollectors) {
            collector.onLoggedOut()
        }
    }
}
