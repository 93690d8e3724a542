package unnamed

/** A text change handed to a [TextHolder]. */
data class TextUpdate(val text: CharSequence)
