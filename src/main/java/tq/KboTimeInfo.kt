package tq

/** Times (ms) of a KBO game's marked moments, and the game's start, for the seek bar's markers. */
data class KboTimeInfo(val timePoints: List<Long> = emptyList(), val startPoint: Long? = null)
