package unnamed

/** A bottom padding the lists keep clear (the mini player's or the bottom bar's). */
data class PaddingInfo(val bottom: Float)
