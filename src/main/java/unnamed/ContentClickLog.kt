package unnamed

/** Logged when a content entry of the menu is clicked. */
data class ContentClickLog(val mediaCode: String)
