/*
 * Composable entry for the shorts like button; passes its arguments, the current composer and
 * changed 0 to ChannelCards.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun ShortsLikeButton(isLiked: Boolean?, count: Int?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ChannelCards.ShortsLikeButton(isLiked, count, onClick, modifier, currentComposer, 0)
}
