/*
 * Draws each kind of ShortsOverlay over a box that fills the page, dimmed with 60% black, with its
 * content at the bottom start; the overlay's type picks the overload.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The program chain over a dimmed page. */
@Composable
fun ShortsOverlayContent(overlay: ShortsOverlay.Chain, state: ShortsScreenState) {
    // When there is no page item, the chain gets an empty poster URL and no tags.
    val item = state.item
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.BottomStart) {
        ShortsChainEntry(item?.posterUrl.orEmpty(), overlay.programId, null, item?.tags ?: emptyList(), state.onAction)
    }
}

/** The content info of [overlay]'s item over a dimmed page. */
@Composable
fun ShortsOverlayContent(overlay: ShortsOverlay.Info, state: ShortsScreenState) {
    // Draws overlay.item, not state.item.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.BottomStart) {
        ShortsItemLayout(overlay.item, state.resizeMode, true, false, state.isMuted, state.onAction)
    }
}
