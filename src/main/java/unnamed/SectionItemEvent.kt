package unnamed

/** A click on the item at [position] of a feed [section]. */
class SectionItemEvent(val section: Any?, val position: Int) : TrackingEvent()
