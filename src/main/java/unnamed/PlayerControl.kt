package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** The short-drama player as ActionRouter kind 13 drives it, over the Media3 [player]. */
class PlayerControl(@JvmField val player: Player) {
    @JvmField
    var mediaId: String? = null

    /** The media item the player was last handed (null before any; DispatchAction kind 25 reads it). */
    @JvmField
    val mediaState = kotlinx.coroutines.flow.MutableStateFlow<MediaItem?>(null)

    fun setMediaId(id: String) {
        mediaId = id
    }

    /** Ready: playback starts. */
    fun showReady() {
        player.play()
    }

    /** Idle: playback pauses. */
    fun showIdle() {
        player.pause()
    }
}
