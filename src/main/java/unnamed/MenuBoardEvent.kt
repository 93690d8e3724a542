package unnamed

/** A screen event of the menu board. */
sealed interface MenuBoardEvent

/** The board's ad player was reset. */
object AdReset : MenuBoardEvent

/** The board's tab was selected again while shown. */
object ScreenReselected : MenuBoardEvent

/** The board's tab was selected (the top menu navigator placed its fragment). */
object TabSelectedEvent : MenuBoardEvent

object ScreenStarted : MenuBoardEvent

object ScreenResumed : MenuBoardEvent

object ScreenPaused : MenuBoardEvent

/** The out-stream ad's player started (true) or stopped (false) playing. */
data class PlayingChangedIntent(val playing: Boolean) : MenuBoardEvent

/** The out-stream ad's playback state (the marker of the ad now playing) changed. */
data class AdPlaybackStateChangedIntent(val marker: BaseMarker2) : MenuBoardEvent
