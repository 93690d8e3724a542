/*
 * Lays the progress overlay out at full width, seekable or static depending on whether the state
 * knows a position.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The progress bar of the page; it seeks while a position is known. */
@Composable
fun ShortsControls(state: ShortsScreenState, modifier: Modifier = Modifier) {
    // Read once so the check and the passed value agree: null draws at 0 as static, 12000 draws at
    // 12000 as seekable.
    val position = state.positionMillis
    Box(modifier.fillMaxWidth()) {
        ShortsVideoOverlay(
            1,
            0,
            0,
            position ?: 0L,
            state.durationMillis,
            emptyList(),
            state.progressBar,
            if (position != null) ShortsMarkerState.Seekable else ShortsMarkerState.Static,
            state.onAction
        )
    }
}
