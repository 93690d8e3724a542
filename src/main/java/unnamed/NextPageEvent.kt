package unnamed

/** Move to the next page (the next-episode button). */
data object NextPageEvent : ShortsPlayerEvent
