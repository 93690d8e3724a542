// The movie detail screen's analytics logs.
package unnamed

data class MovieViewLog(val movieCode: String)
data class DownloadClickLog(val content: LogContent)
data class FanClickLog(val content: LogContent, val isAdding: Boolean)
data class ReactionLog(
    val screen: LogScreen,
    val category: LogSection,
    val content: LogContent,
    val action: ReactionAction,
    val reaction: String?,
    val previousReaction: String?,
)
data class ReactionPanelLog(
    val screen: LogScreen,
    val category: LogSection,
    val content: LogContent,
    val hasReaction: Boolean,
    val isVisible: Boolean,
    val reaction: String?,
)

/** The screens a log is sent from. */
enum class LogScreen {
    PLAYER, PLAYER_CONTROLLER, MAIN;

    companion object {
        /** The main screen (the menu screen's logs). */
        @JvmStatic
        val main: LogScreen get() = MAIN
    }
}

/** The sections of a screen a log belongs to. */
enum class LogSection { CONTENT_DETAIL }
