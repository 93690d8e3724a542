/*
 * A clickable shorts card: a fixed-width column holding a cropped 9:16 thumbnail, an optional
 * label line from LabelLogFormatter and a title of at most two lines. It runs through
 * composableLambdaInstance with the caller's composer and changed flags.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp

/** The shorts grid card of RenderCardItem: thumbnail over the title; [wide] gives the wider card of a non-compact screen. */
object GridItems {
    @JvmStatic
    fun GridItem(
        thumbnail: String,
        title: String,
        wide: Boolean,
        badge: com.ralromex.core.domain.home.model.LabelVo?,
        onClick: Function0<Unit>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The whole column takes the tap, not just the image.
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column(
                androidx.compose.ui.Modifier
                    .width(if (wide) 160.dp else 120.dp)
                    .clickable { onClick() }
            ) {
                // At 9:16 the image is taller than wide: a 120dp card gets a thumbnail about 213dp
                // high, and a 160dp card one about 284dp high.
                coil.compose.AsyncImage(
                    model = thumbnail,
                    contentDescription = title,
                    modifier = androidx.compose.ui.Modifier.fillMaxWidth().aspectRatio(9f / 16f),
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                )
                val badgeText = LabelLogFormatter.formatLabel(badge, false)
                // The label line is left out whenever formatLabel returns null.
                if (badgeText != null) {
                    androidx.compose.material3.Text(badgeText)
                }
                androidx.compose.material3.Text(title, maxLines = 2)
            }
        }
        androidx.compose.runtime.internal.composableLambdaInstance(-1963664761, true, block).invoke(composer, changed)
    }
}
