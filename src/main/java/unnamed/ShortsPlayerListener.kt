package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/**
 * The shorts screen's listener on the player's media3 engine. Kind 2: when the engine moves to
 * another media item, the screen's route follows (onRouteChanged with the item's media id).
 */
class ShortsPlayerListener(private val fragment: ShortsFragment, private val kind: Int) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        when (kind) {
            2 -> fragment.onRouteChanged(mediaItem?.mediaId)
        }
    }
}
