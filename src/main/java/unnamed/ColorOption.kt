package unnamed

/** A text colour, packed ARGB (ComposeStringLambda cases 6 and 25). */
class ColorOption(@JvmField val color: Long)
