package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The seek preview over the progress bar: the frame image at the drag position and its x offset. */
data class ShortsProgressBarState(val thumbnail: String?, val offsetX: Dp) {
    companion object {
        val NONE = ShortsProgressBarState(null, 0.dp)
    }
}
