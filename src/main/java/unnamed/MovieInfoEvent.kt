// What the movie detail screen sends its view model.
package unnamed

interface MovieInfoEvent

object FanClickEvent : MovieInfoEvent
object PlayClickEvent : MovieInfoEvent
object DownloadClickEvent : MovieInfoEvent
object GuideDismissEvent : MovieInfoEvent
object ReactionPanelOpenEvent : MovieInfoEvent
object ReactionImpressionEvent : MovieInfoEvent

/** A reaction was picked; picking the chosen one again clears it. */
data class ReactionSelectEvent(val reaction: ContentReaction?) : MovieInfoEvent

/** Puts back a reaction without logging or saving it. */
data class ReactionRestoreEvent(val reaction: ContentReaction?) : MovieInfoEvent

data class ReportClickEvent(val reason: String, val detail: String?) : MovieInfoEvent

/** The movie of this code is to be loaded (the floating web screen's CODE argument). */
data class MovieCodeAction(val code: String)

/** The auth gate of a content is to be loaded again. */
data class MovieAuthGateEvent(val contentId: String) : MovieInfoEvent
object MovieRetryEvent : MovieInfoEvent
object MovieRefreshEvent : MovieInfoEvent
object MovieShareClickEvent : MovieInfoEvent

/** A download state change, passed on to the screen as an effect. */
object MovieDownloadStateEvent : MovieInfoEvent

/** The movie screen is still loading its content. */
object MovieInfoLoading : MovieInfoState
