package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/** The media commands of ActionRouter kind 13 (the compiled default-argument forms: the last Int is the mask). */
object PlayerCommands {
    /** Loads [mediaItem] (under the control's media id when it has one) and prepares the player. */
    @JvmStatic
    fun setMedia(player: PlayerControl, mediaItem: MediaItem, a: Any?, b: Any?, c: Any?, d: Any?, mask: Int) {
        val id = player.mediaId
        val item = if (id != null) mediaItem.buildUpon().setMediaId(id).build() else mediaItem
        player.player.setMediaItem(item)
        player.player.prepare()
        player.mediaState.value = item
    }

    /** Puts [metadata] on the current media item; [playWhenReady] is applied with it. */
    @JvmStatic
    fun applyMetadata(player: PlayerControl, metadata: MediaMetadata, playWhenReady: Boolean, mask: Int) {
        val current = player.player.currentMediaItem ?: return
        player.player.replaceMediaItem(player.player.currentMediaItemIndex, current.buildUpon().setMediaMetadata(metadata).build())
        player.player.playWhenReady = playWhenReady
    }
}
