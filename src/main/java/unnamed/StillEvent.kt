package unnamed

// Types that ListUtils' helpers take: the image events a screen sends (sendEvent), the commands they
// become, and the list entries that filterValidItems keeps.

/** Show the still cut [value]. */
data class StillEvent(val value: Any?) : UiEvent
