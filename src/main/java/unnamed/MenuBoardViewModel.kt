package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The home menu board's view model, shared by the screens of one activity; the board's fragments
 * (the out-stream ad among them) report their screen events to it through [onEvent].
 */
class MenuBoardViewModel : ViewModel() {
    private val _screenEvents = MutableSharedFlow<MenuBoardEvent>(extraBufferCapacity = 8)
    val screenEvents: SharedFlow<MenuBoardEvent> = _screenEvents

    fun onEvent(event: MenuBoardEvent) {
        _screenEvents.tryEmit(event)
    }

    /** The out-stream ad player's own reports (playing state, ad playback state) go the same way as the screen events. */
    fun send(intent: MenuBoardEvent) = onEvent(intent)

    private val _boardEvents = MutableSharedFlow<BoardEvent>(extraBufferCapacity = 8)
    val boardEvents: SharedFlow<BoardEvent> = _boardEvents

    /** The board's own events (impressions, clicks) that the out-stream ad fragment doesn't handle itself. */
    fun handleEvent(event: BoardEvent) {
        _boardEvents.tryEmit(event)
    }
}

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
