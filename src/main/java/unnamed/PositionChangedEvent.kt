package unnamed

// Board events (beside OnBoardListStateAvailable) that the out-stream ad fragment passes to its home host.

/** The board's position changed; the home host moves its background with it. */
data class PositionChangedEvent(val position: Long) : BoardEvent
