/*
 * Draws one grid cell: a cropped 9:16 image loaded by Coil, a 6 dp gap and a title of at most two
 * lines.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/** One short of the shorts grid: a 9:16 image with its title. */
@Composable
fun ShortsGridItem(item: ShortsItem, onClick: () -> Unit) {
    // Colours come from the app theme, not from LocalShortsColors.
    val colors = LocalAppColors.current
    // Clickable sits on the column, so the image, gap and title all take the tap.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // aspectRatio makes the height follow the width, so a 180 dp wide cell gets a 320 dp
        // image; Crop fills it and cuts off what does not fit.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f).clip(RoundedCornerShape(3.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(6.dp))
        Text(item.title, color = colors.textPrimary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
