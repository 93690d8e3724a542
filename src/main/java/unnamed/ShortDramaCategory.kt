package unnamed

/** A category tab of the episode sheet, and the URL of its episodes. */
data class ShortDramaCategory(val name: String, val apiUrl: String, val selected: Boolean)
