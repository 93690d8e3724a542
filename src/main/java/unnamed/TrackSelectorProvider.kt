/*
 * Builds a media3 track selector on each call: an adaptive selection factory that uses the
 * constraints' bandwidth share, inside a DefaultTrackSelector whose parameters cap the video size
 * and bitrate from the same constraints.
 */
package unnamed

import android.content.Context
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector

/** Makes the track selectors of the preloaded sources under [constraints]. */
class TrackSelectorProvider(val dispatcher: Dispatcher2, val constraints: TrackSelectionConstraints) : TrackSelector.Factory {
    override fun createTrackSelector(context: Context): TrackSelector {
        // The three duration arguments stay at media3's defaults; only the share of measured
        // bandwidth the selection may use is changed.
        val selection = AdaptiveTrackSelection.Factory(
            AdaptiveTrackSelection.DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            AdaptiveTrackSelection.DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            constraints.bandwidthFraction,
        )
        return DefaultTrackSelector(context, selection).apply {
            // Builds on the selector's current parameters, so every other default is kept and only
            // the video limits are replaced.
            parameters = buildUponParameters()
                .setMaxVideoSize(constraints.maxVideoWidth, constraints.maxVideoHeight)
                .setMaxVideoBitrate(constraints.maxVideoBitrate)
                .build()
        }
    }
}
