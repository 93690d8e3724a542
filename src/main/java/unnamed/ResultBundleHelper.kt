package unnamed

import android.os.Bundle
import com.ralromex.player.googlecast.seekToLastKnownPosition
import com.ralromex.player.googlecast.playbackState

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
