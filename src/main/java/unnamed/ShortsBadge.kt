/*
 * Small label drawn on a shorts page: an accent-coloured text chip, or the ad image when no text
 * is given.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** The page's label: [text] when given, else the ad label. */
@Composable
fun ShortsBadge(text: String?, modifier: Modifier = Modifier) {
    // Null, not empty, selects the ad image; an empty string still draws an empty chip.
    if (text == null) {
        // A null contentDescription means accessibility services skip the image.
        Image(painterResource(R.drawable.ic_shorts_label_ad), contentDescription = null, modifier = modifier)
    } else {
        // Background comes before padding, so the rounded fill also covers the 4 dp side padding.
        Text(
            text = text,
            modifier = modifier.background(LocalShortsColors.current.accent, RoundedCornerShape(2.dp)).padding(horizontal = 4.dp),
            color = LocalShortsColors.current.textPrimary,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
