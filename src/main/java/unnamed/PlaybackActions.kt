// The playback controls a user taps, and the logs the playback tracker writes for them.
package unnamed

interface PlaybackAction
object PlayClicked : PlaybackAction { val INSTANCE get() = this }
object PauseClicked : PlaybackAction
object StopClicked : PlaybackAction
data class ToggleClicked(val enabled: Boolean) : PlaybackAction
/** Playback completed; [handled] when it was already taken care of. */
data class CompletedAction(val handled: Boolean) : PlaybackAction
object NextClicked : PlaybackAction

/** What started a logged playback step: a tap, or the player by itself. */
interface PlaybackTrigger
object ClickTrigger : PlaybackTrigger
object AutoTrigger : PlaybackTrigger

data class PlayLog(val snapshot: Any, val trigger: PlaybackTrigger)
data class PauseLog(val snapshot: Any, val trigger: PlaybackTrigger)
data class StopLog(val snapshot: Any, val trigger: PlaybackTrigger)
data class ToggleLog(val trigger: PlaybackTrigger, val snapshot: Any, val enabled: Boolean)
data class CompleteLog(val trigger: PlaybackTrigger, val snapshot: Any, val autoplay: Boolean)
data class NextLog(
    val trigger: PlaybackTrigger,
    val position: Int,
    val contentId: String?,
    val contentType: String?,
    val programId: String?,
    val episodeId: String?,
    val items: List<Any?>,
    val source: Any?,
)
