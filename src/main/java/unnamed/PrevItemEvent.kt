package unnamed

/** Scroll to the previous item, clamped at the first one. */
data object PrevItemEvent : ShortsPlayerEvent
