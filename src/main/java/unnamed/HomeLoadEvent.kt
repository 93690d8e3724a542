package unnamed

/**
 * A HomeEvent with no data, held as one shared singleton instance.
 */
object HomeLoadEvent : HomeEvent
