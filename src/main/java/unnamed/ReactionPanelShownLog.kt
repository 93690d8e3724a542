package unnamed

/** The reaction panel shown or hidden on the player; hasReaction while a reaction is selected. */
data class ReactionPanelShownLog(
    val screen: LogScreen,
    val page: ContentDetailPage,
    val content: EventContent,
    val hasReaction: Boolean,
    val isVisible: Boolean,
    val trigger: EventTrigger,
)
