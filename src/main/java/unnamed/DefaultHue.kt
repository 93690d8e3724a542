package unnamed

/** The hue that a colour adjustment keeps when none is given. */
object DefaultHue
