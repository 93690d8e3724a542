package unnamed

/** A position and the duration it is measured in (DispatchAction 21 scales a fraction by the duration). */
data class ProgressInfo(val position: Float, val duration: Float)
