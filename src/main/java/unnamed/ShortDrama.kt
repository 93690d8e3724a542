package unnamed

/** A short-drama tab of the special feed, with the tags to filter by. */
data class ShortDrama(val tags: List<ShortDramaTag>?)
