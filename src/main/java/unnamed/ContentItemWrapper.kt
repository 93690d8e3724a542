package unnamed

/** A live channel in the live menu's item list. */
data class ContentItemWrapper(val channel: LiveChannel)
