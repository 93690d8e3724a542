/*
 * Gives DefaultPreloadManager a single preload target for all items.
 */
package unnamed

import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl

/** Every preloaded item loads the first seconds of its media. */
class PreloadStatusControl : TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> {
    /**
     * rankingData is ignored, so an item's rank never changes its target.
     */
    override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.PreloadStatus =
        DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(PRELOAD_DURATION_MS)

    companion object {
        // In milliseconds: 3000 is three seconds of media from the start.
        const val PRELOAD_DURATION_MS = 3000L
    }
}
