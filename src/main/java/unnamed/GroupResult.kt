package unnamed

/** What closing a composition group left behind. */
data class GroupResult(val value: Int)
