/*
 * Describes how a band row is measured (item size, row padding, gap) and draws one item as a
 * fixed-size card. The card has 4 dp rounded corners in the theme's card colour.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The item size, row padding and spacing of a band's item row. */
data class BandItemLayout(val itemSize: DpSize, val contentPadding: PaddingValues, val itemSpacing: Dp)

/** One item of a band row, in the layout's item size, with the item's title. */
@Composable
fun BandItemCard(item: Any, band: MultiBand, position: Int, layout: BandItemLayout, onClick: (Int) -> Unit) {
    val colors = LocalAppColors.current
    /**
     * The order is size, then clip, then background, so the colour gets rounded corners. The size
     * comes from the layout, not from the content.
     */
    Column(
        Modifier
            .size(layout.itemSize)
            .clip(RoundedCornerShape(4.dp))
            .background(colors.cardBackground),
    ) {
        // Only a TitledItem gets text. Any other item leaves an empty card of the same size.
        if (item is TitledItem) {
            // A title longer than two lines is cut with an ellipsis, inside 8 dp of padding.
            Text(
                text = item.title,
                color = colors.textPrimary,
                fontSize = 12.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}
