/*
 * Lays out a section as a Column, with the given modifier on the column: the header's text first,
 * then the content composable beneath it.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One section's list: the header, then its content. */
@Composable
fun SingleSectionList(header: BandTitle, content: @Composable () -> Unit, modifier: Modifier, listState: LazyListState?, onItemSelected: (Any?) -> Unit) {
    Column(modifier) {
        Text(header.text)
        content()
    }
}
