package unnamed

/** The short-drama pager's page: its current [position] and how many pages it holds. */
data class ShortDramaPageInfo(val position: Int, val count: Int)
