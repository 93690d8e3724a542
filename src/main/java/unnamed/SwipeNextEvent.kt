package unnamed

/** Move to the next page (a swipe hint). */
data object SwipeNextEvent : ShortsPlayerEvent
