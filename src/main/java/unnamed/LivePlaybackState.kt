package unnamed

import com.ralromex.player.core.domain.player.PlayerError

/** Where the live list's preview playback of a channel stands: idle, preparing, failed, or its free preview has ended. */
sealed class LivePlaybackState

object PlaybackIdle : LivePlaybackState()

object PlaybackPreparing : LivePlaybackState()

object PlaybackFailed : LivePlaybackState()

object PreviewFinished : LivePlaybackState()

/**
 * The live list's preview player as its items read it: the media it plays, how far playback got, whether it is
 * playing and ready, the failure if any, and the preview notice of the media.
 */
data class PlayerState4(
    val mediaCode: String,
    val playbackState: LivePlaybackState,
    val isPlaying: Boolean,
    val isReady: Boolean,
    val error: PlayerError?,
    val previewMessage: PreviewMessage?,
)
