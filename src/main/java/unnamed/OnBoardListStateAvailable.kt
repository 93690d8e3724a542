package unnamed

/**
 * Carries the list state as a BoardEvent, so the board list's scroll state (a LazyListState) reaches
 * event handlers along with other board events.
 */
data class OnBoardListStateAvailable(
    val lazyListState: ListScrollState,
) : BoardEvent
