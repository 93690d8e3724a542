/*
 * Draws a small rounded label with a content's rating name. The text uses the shared theme's
 * current primary text color at 12 sp.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The content's viewing rating over the item: its rating's name. */
@Composable
fun RatingContent(ratingInfo: RatingInfo?) {
    // Returns before emitting anything when the info or its rating is null, so no empty box is
    // drawn.
    val rating = ratingInfo?.rating ?: return
    // Clip comes before padding, so the rounded corners bound the whole box, padding included.
    Box(
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(rating.name, color = SharedConfig.colors.current.textPrimary.asComposeColor, fontSize = 12.sp)
    }
}
