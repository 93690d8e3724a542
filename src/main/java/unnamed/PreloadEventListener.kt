/*
 * Maps media3 preload callbacks to per-media-id states: a finished preload becomes preloaded.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener

/** Reports the media3 preload results to the manager's entries. */
class PreloadEventListener(val manager: PreloadManager) : PreloadManagerListener {
    override fun onCompleted(mediaItem: MediaItem) = manager.setPreloadStatus(mediaItem.mediaId, PreloadedState.INSTANCE)

    /**
     * A failed preload sets the entry back to idle, using the media id inside the exception.
     */
    override fun onError(error: PreloadException) = manager.setPreloadStatus(error.mediaItem.mediaId, IdleState)
}
