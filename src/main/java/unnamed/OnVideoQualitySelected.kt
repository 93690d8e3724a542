/*
 * Width stays unlimited at Int.MAX_VALUE, so only height limits tracks; the receiver must be a
 * TvingExoPlayer, and a null player changes nothing.
 */
package unnamed

import androidx.compose.runtime.getValue
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem

/** Caps the video height at the chosen quality. */
internal fun BasePlayerController.onVideoQualitySelected(item: VideoQualityItem) {
    val engine = (this as TvingExoPlayer).player ?: return
    engine.trackSelectionParameters = engine.trackSelectionParameters.buildUpon()
        .setMaxVideoSize(Int.MAX_VALUE, item.quality).build()
}
