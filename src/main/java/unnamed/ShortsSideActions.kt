/*
 * Draws a single 48 dp play image at the end of a padded column; a tap sends
 * ShortsAction.ContentInfoClick with the page item to onClick.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** The play call-to-action beside a selected page that is not playing. */
@Composable
fun ShortsSideActions(item: ShortsPageItem, onClick: (ShortsAction) -> Unit, modifier: Modifier = Modifier) {
    // End alignment puts the image against the column's end, 12 dp in from the end and bottom
    // edges.
    Column(modifier.padding(end = 12.dp, bottom = 12.dp), horizontalAlignment = Alignment.End) {
        // There is no ripple on tap; the click reaches the caller only through onClick.
        Image(
            painterResource(R.drawable.ic_shorts_play_cta),
            contentDescription = null,
            modifier = Modifier.size(48.dp).noRippleClickable { onClick(ShortsAction.ContentInfoClick(item)) }
        )
    }
}
