package unnamed

/** A text size, a packed TextUnit (ComposeStringLambda cases 6 and 25). */
class TextSize(@JvmField val size: Long)
