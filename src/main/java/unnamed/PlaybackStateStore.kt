package unnamed

import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-wide playback state (CoreComponent.playbackStateStoreProvider, one for the app), handed to
 * each player the player module builds (DependencyProvider case 4): the engine's state, whether it
 * plays, and the media it has.
 */
class PlaybackStateStore {
    /** The engine's playback state, a media3 Player.STATE_* value. */
    val playbackState = MutableStateFlow(Player.STATE_IDLE)

    /** Whether the player is playing. */
    val isPlaying = MutableStateFlow(false)

    /** The media code of the media the player has, or null before one is prepared. */
    val mediaCode = MutableStateFlow<String?>(null)
}
