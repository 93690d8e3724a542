package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import net.cj.cjhv.gs.tving.R

/** The preview's sound button: the muted icon while [muted], else the sound-on icon. */
@Composable
internal fun MuteButton(muted: Boolean, onClick: () -> Unit) {
    Image(
        painter = painterResource(if (muted) R.drawable.ic_player_volume_mute else R.drawable.ic_player_volume_on),
        contentDescription = if (muted) "Muted" else "Sound on",
        modifier = Modifier.clickable(onClick = onClick),
    )
}
