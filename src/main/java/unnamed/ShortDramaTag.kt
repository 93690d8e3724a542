package unnamed

/** A tag of a short-drama tab: its title and whether it is selected. */
data class ShortDramaTag(val title: String?, val selected: Boolean)
