/*
 * Shows a 64 dp round mute button that fades in and out with visible; the icon follows muted, and
 * a tap calls onClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** The mute feedback icon in the middle of the page, shown while [visible]; tapping it toggles the sound. */
@Composable
fun ShortsToggleSwitch(muted: Boolean, visible: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    FadeVisibility(visible = visible, modifier = modifier) {
        // The background comes before noRippleClickable, and both sit on the sized box, so the
        // whole 64 dp box takes taps.
        Box(
            Modifier.size(64.dp).background(LocalShortsColors.current.buttonBackground, CircleShape).noRippleClickable(onClick),
            contentAlignment = Alignment.Center
        ) {
            // Shows the current state: the mute drawable while muted, the volume-on drawable
            // otherwise.
            Image(
                painterResource(if (muted) R.drawable.ic_player_volume_mute else R.drawable.ic_player_volume_on),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }
}
