package unnamed

/** The analytics events SwitchFunction1 case 27 tracks. */
enum class TrackEvent { ERROR }

/** Tracks [event] with [params] through the tracker's one event call: category and action are the event, the label its parameters. */
fun EventTracker.track(event: TrackEvent, params: Map<*, *>) =
    trackEvent(event.name.lowercase(), event.name, params.entries.joinToString("&") { "${it.key}=${it.value}" }, "", "")
