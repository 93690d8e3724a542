package unnamed

/**
 * Carries the list state as a BoardEvent, so the list's FetchState reaches event handlers along
 * with other board events.
 */
data class OnBoardListStateAvailable(
    val lazyListState: FetchState,
) : BoardEvent
