package unnamed

/** UI event sent to the shared player view model when the pre-release player's view is destroyed. */
data object ViewDestroyEvent : PrereleaseUiEvent
