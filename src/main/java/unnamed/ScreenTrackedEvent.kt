package unnamed

/** One tracked event as ScreenEventTracker publishes it. */
data class ScreenTrackedEvent(val category: String?, val action: String?, val label: String?, val value: String?, val extra: String?)
