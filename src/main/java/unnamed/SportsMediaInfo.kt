package unnamed

/** The badges of a sports item: live now, a replay, a highlight. */
data class SportsMediaInfo(val isLive: Boolean, val isReplay: Boolean, val isHighlight: Boolean)
