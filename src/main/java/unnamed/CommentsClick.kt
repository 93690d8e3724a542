package unnamed

/** The comments button: show ([enabled]) or hide the comments. */
data class CommentsClick(val enabled: Boolean) : ShortsPlayerEvent
