package unnamed

/** Scroll to the next item, clamped at the last one. */
data object NextItemEvent : ShortsPlayerEvent
