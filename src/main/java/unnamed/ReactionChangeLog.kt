package unnamed

// The coroutines DisplayState launches and the logs it sends.

/** A reaction picked on the player: the selection change and the new and previous reactions' labels. */
data class ReactionChangeLog(
    val screen: LogScreen,
    val page: ContentDetailPage,
    val content: EventContent,
    val action: SelectionAction,
    val reaction: String?,
    val previousReaction: String?,
)
