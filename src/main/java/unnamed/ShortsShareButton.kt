/*
 * Composable entry for the shorts share button; forwards to ChannelCards with the current
 * composer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun ShortsShareButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    ChannelCards.ShortsShareButton(0, currentComposer, modifier, onClick)
}
