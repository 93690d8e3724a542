package unnamed

/** A carousel item's id. */
data class CarouselItemId(val value: String)
