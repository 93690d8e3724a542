package unnamed

/**
 * Event carrying the subtitle view before and after a change; either may be null.
 */
data class SetSubtitleView(
    val previous: Any?,
    val current: Any?,
): VideoViewEvent()
