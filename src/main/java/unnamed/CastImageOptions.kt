package unnamed

/** What the cast screen's artwork loads relative to: the image server's host ("" when it is not known). */
data class CastImageOptions(val imageHost: String)
