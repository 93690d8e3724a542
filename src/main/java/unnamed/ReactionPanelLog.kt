/*
 * Log record of the reaction panel: whether a reaction exists and whether the panel is visible.
 */
package unnamed

data class ReactionPanelLog(
    val screen: LogScreen,
    val category: LogSection,
    val content: LogContent,
    val hasReaction: Boolean,
    val isVisible: Boolean,
    val reaction: String?,
)
