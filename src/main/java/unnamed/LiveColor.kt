package unnamed

/** The colours of a live channel; background is null when the response has none. */
data class LiveColor(val background: String?)
