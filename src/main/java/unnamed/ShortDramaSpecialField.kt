package unnamed

/** A field of a special band: the labels that become the event's filter tag. */
data class ShortDramaSpecialField(val labels: List<String>?)
