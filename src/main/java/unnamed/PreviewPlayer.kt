/*
 * Wraps a media3 Player behind prepare, play and pause. One listener, added at construction,
 * copies the player's state into a StateFlow with four values.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A preview's player: prepared from a URL, then played or paused; [playerState] follows the player. */
class PreviewPlayer(private val player: Player) {
    /**
     * Starts from the player's current state, so collectors get a value before any callback
     * arrives.
     */
    private val state = MutableStateFlow<PreviewPlayerState>(stateOf(player.playbackState))
    val playerState: StateFlow<PreviewPlayerState> get() = state

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                state.value = stateOf(playbackState)
            }
        })
    }

    fun prepare(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    fun play() = player.play()

    fun pause() = player.pause()

    /**
     * Any other code, such as STATE_IDLE, maps to PlayerIdle.
     */
    private fun stateOf(playbackState: Int): PreviewPlayerState = when (playbackState) {
        Player.STATE_BUFFERING -> PlayerBuffering
        Player.STATE_READY -> PlayerReady
        Player.STATE_ENDED -> PlayerEnded
        else -> PlayerIdle
    }
}
