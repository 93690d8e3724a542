/*
 * A reaction log record; reaction and previousReaction are null when there is none.
 */
package unnamed

data class ReactionLog(
    val screen: LogScreen,
    val category: LogSection,
    val content: LogContent,
    val action: ReactionAction,
    val reaction: String?,
    val previousReaction: String?,
)
