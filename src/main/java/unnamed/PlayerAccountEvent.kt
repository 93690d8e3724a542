package unnamed

/** The short-drama episode sheet was shown (ApiInfoFragment), with the episode's event parameters. */
data class PlayerAccountEvent(val params: Map<String, Any?>, val source: TrackingSource)
