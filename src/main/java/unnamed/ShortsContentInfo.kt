/*
 * Draws the row for a short's linked content: a 16 dp icon and a one-line title on a rounded,
 * translucent background from the shorts colours.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The linked content's button: its play icon and title; the page around it takes the tap. */
@Composable
fun ShortsContentInfo(info: ShortsButton, isPlaying: Boolean, onClick: (ShortsAction) -> Unit, modifier: Modifier = Modifier) {
    // Background is applied before padding, so the rounded fill spans the padding; the icon and
    // title sit 4 dp apart, centred vertically.
    Row(
        modifier.background(LocalShortsColors.current.buttonBackground, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isPlaying swaps the icon: the program-play drawable while playing, the other play
        // drawable otherwise.
        Image(
            painterResource(if (isPlaying) R.drawable.ic_shorts_program_play else R.drawable.ic_shorts_play_cta),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        // Held to one line, so a long title ends in an ellipsis instead of growing the row's
        // height.
        Text(
            text = info.title,
            color = LocalShortsColors.current.textPrimary,
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
