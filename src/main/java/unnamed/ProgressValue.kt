package unnamed

/** A progress of [position] in [duration]. */
data class ProgressValue(val position: Int, val duration: Int)
