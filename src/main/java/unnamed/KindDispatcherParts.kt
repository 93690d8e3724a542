// The roles KindDispatcher plays besides its library listeners.
package unnamed

import android.os.Bundle
import android.os.Handler
import com.ralromex.player.googlecast.seekToLastKnownPosition
import com.ralromex.player.googlecast.playbackState

/** Gives an instance handle on each get. */
interface InstanceHandleProvider {
    fun get(): InstanceHandle
}

/** A handle to an instance that a factory created. */
interface InstanceHandle

/** Creates a new instance handle on each call. */
interface InstanceFactory {
    fun create(): InstanceHandle
}

/** Saves its part of a screen's state into [outState] under [key]. */
interface BundleHandler {
    fun saveState(outState: Bundle, key: String?)
}

/** Takes each value handed to it. */
interface EventConsumer {
    fun invoke(p1: Any?)
}

/** Told when what it waits for expires. */
interface ExpiryListener

/** Runs posted work on the main thread through its dispatcher's handler. */
class MainThreadScope(val dispatcher: MainThreadDispatcher)

/** The main thread's handler that a scope posts to. */
class MainThreadDispatcher(val handler: Handler)

/** What KindDispatcher case 10 posts: the item that was added ([callback]), for the dispatcher's reporter (ExpireTask job 10). */
interface ItemAddedEvent {
    val callback: NamedItem
}

/**
 * The player-settings sheet's answer ("request_key_player_settings") as KindDispatcher's result cases
 * hand it on: the same handling the two player screens register for that request key.
 */
object ResultBundleHelper {
    /** Cast expanded controls (case 15): after an audio/subtitle choice the cast seek position is restored. */
    fun handleResult(result: Bundle, activity: com.ralromex.player.googlecast.ExpandedControlsActivity) {
        if (result.getBoolean(ContentTrackFragment.RESULT_PLAYER_SETTINGS_POSITION_RESTORE_REQUIRED)) {
            activity.castManager.seekToLastKnownPosition(resumePosition = activity.playerStateHolder.state.value.playbackState.position)
        }
    }

    /** Download player (the other cases): the chosen option opens its picker. */
    fun handleResult(result: Bundle, fragment: DownloadPlayerFragment) {
        when (result.getString(KEY_SELECTED_OPTION)) {
            OPTION_SPEED -> fragment.playerViewModel.openPlaybackSpeed()
            OPTION_VIDEO_QUALITY -> fragment.playerViewModel.openVideoQuality()
            OPTION_AUDIO -> fragment.playerViewModel.openAudioLanguage()
            OPTION_SUBTITLE -> fragment.playerViewModel.openSubtitle()
        }
    }
}
