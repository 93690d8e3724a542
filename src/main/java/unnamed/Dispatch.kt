package unnamed

/** Sends [event] to the analytics destinations (AnalyticsTracker.track). */
fun AnalyticsTracker.dispatch(event: Any?): Any? = track(event)
