package unnamed

/** Where the short-drama player stands; a reset of the screen puts it back to no content. */
sealed interface ShortDramaPlaybackMode

/** Nothing has started playing yet; the first start is reported to the view model once. */
data object ShortDramaNoContentState : ShortDramaPlaybackMode
