/*
 * A Compose column that draws the header's text above the composable content the caller passes in.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The band list under tabs: the header, then its entries. */
@Composable
fun SectionList(
    header: BandTitle,
    entries: List<Any?>,
    content: @Composable () -> Unit,
    modifier: Modifier,
    listState: LazyListState,
    itemSpacing: Float = 0f,
    onItemSelected: (Any?) -> Unit,
) {
    // itemSpacing is taken as dp, so the default 0f leaves no gap between the header text and the
    // content.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(itemSpacing.dp)) {
        Text(header.text)
        // The caller's content goes after the header and fills the rest of the column.
        content()
    }
}
