/*
 * Shows a band's title as a single full-width line in the theme's primary text colour. A tap
 * reports the index the caller passed, not anything read from the band.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** A band's title; a click reports the band's [index]. */
@Composable
fun BandHeader(band: MultiBand, index: Int, listState: LazyListState, onClick: (Int) -> Unit) {
    // clickable comes before padding, so the side padding is part of the tap area. A long title
    // stays on one line and ends in an ellipsis.
    Text(
        text = band.title,
        color = LocalAppColors.current.textPrimary,
        fontSize = 16.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(index) }
            .padding(horizontal = BandItemDefaults.HorizontalPadding),
    )
}
