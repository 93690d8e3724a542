package unnamed

/** A banner's background colour, as the response gives it (a colour string such as "#1A1A1A"). */
data class ColorSpec2(val color: String?)
