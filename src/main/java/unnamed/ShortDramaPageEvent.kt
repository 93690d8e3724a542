package unnamed

/** Where the short-drama pager stands: on its last page, or closing. */
sealed interface ShortDramaPageEvent

/** The pager reached the last episode of the list. */
data object ShortDramaLastPageEvent : ShortDramaPageEvent

/** The pager's overlays close. */
data object ShortDramaCloseEvent : ShortDramaPageEvent
