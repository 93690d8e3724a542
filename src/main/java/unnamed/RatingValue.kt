package unnamed

/** A rating's score. */
data class RatingValue(val score: Int)
