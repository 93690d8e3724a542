package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

// The pieces the VOD detail (VodDetailUi.kt) lays out: the reaction button, the info button, the tag badges, the
// tooltip and the program detail sheet.

/**
 * The reaction button of the share row: the picked reaction's name (or the rate label); a tap opens the reaction
 * choice ([onOpen]), which reports the picked reaction's index to [onSelect].
 */
@Composable
fun ProgressButton(reaction: ContentReaction?, onSelect: (Int) -> Unit, modifier: Modifier, playbackState: PlaybackInfo?, onOpen: () -> Unit) {
    Column(modifier = modifier.clickable(onClick = onOpen), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.size(28.dp).background(LocalAppColors.current.cardBackground, RoundedCornerShape(14.dp)))
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = reaction?.name ?: stringResource(R.string.vodplayer_reaction),
            color = LocalAppColors.current.secondaryText,
            style = LocalAppTypography.current.label,
        )
    }
}
