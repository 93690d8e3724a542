/*
 * Draws one clickable grid cell: a cropped image in a 16:9 box with rounded corners, a small
 * minutes:seconds badge in its bottom-end corner when the play time is positive, then a title
 * below a 6 dp gap.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** One clip of the clip grid: a 16:9 thumbnail with its play time, then the title. */
@Composable
fun ClipGridItem(clip: ClipUi, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(3.dp))) {
            AsyncImage(
                model = clip.thumbnailUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // A null play time counts as zero, which hides the badge.
            val seconds = clip.totalPlayTime ?: 0
            if (seconds > 0) {
                // toComponents splits the total into whole minutes and leftover seconds, so 3725
                // gives "62:05"; minutes are not capped at 59 and no hour field appears.
                val time = seconds.toDuration(DurationUnit.SECONDS).toComponents { minutes, secs, _ ->
                    String.format(Locale.KOREA, "%02d:%02d", minutes, secs)
                }
                // The outer padding keeps the badge off the corner; the inner horizontal padding
                // sits inside the dim background.
                Text(
                    time,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp)
                        .background(colors.dimOverlay, RoundedCornerShape(2.dp)).padding(horizontal = 3.dp),
                    color = colors.textPrimary,
                    fontSize = 11.sp,
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // Titles longer than two lines end in an ellipsis.
        Text(clip.title, color = colors.textPrimary, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}
