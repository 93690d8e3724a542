// The band section list that ButtonHelper.ItemListContent lays out: a single section's list, or tabs over the
// sections with their entries; a tap on an entry goes to the good-button callback.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** A band section of a band list: the screen's section id, the section and its position. */
data class BandSectionState(val sectionId: Int, val section: TitledDataHolder2, val index: Int)

fun sectionState(state: ItemListState, section: TitledDataHolder2, index: Int, sectionId: Int): BandSectionState =
    BandSectionState(sectionId, section, index)

/** The entries' selection: a content item goes to [onGoodButtonClick]. */
fun selectionHandler(state: ItemListState, sectionId: Int, onGoodButtonClick: (ContentItem?) -> Unit): (Any?) -> Unit =
    { item -> onGoodButtonClick(item as? ContentItem) }

/** The sections as the list's entries. */
fun sectionEntries(sections: List<TitledDataHolder2>): List<Any?> = sections.toList()

/** A band section: its title; a tap hands it, as a content item where it is one, to [onClick]. */
@Composable
fun BandSectionContent(section: TitledDataHolder2, onClick: (ContentItem?) -> Unit, state: BandSectionState) {
    Box(Modifier.clickable { onClick(section as? ContentItem) }) { Text(section.title) }
}

/** One section's list: the header, then its content. */
@Composable
fun SingleSectionList(header: BandTitle, content: @Composable () -> Unit, modifier: Modifier, listState: LazyListState?, onItemSelected: (Any?) -> Unit) {
    Column(modifier) {
        Text(header.text)
        content()
    }
}

/** The band list's tabs, one per section; a tap selects the row and scrolls the list to it. */
@Composable
fun SectionTabs(state: ItemListState, selectedIndex: Int, listState: LazyListState, onRowClick: (Int) -> Unit) {
    val sections = state.items.filterIsInstance<TitledDataHolder2>()
    if (sections.isEmpty()) return
    val scope = rememberCoroutineScope()
    ScrollableTabRow(selectedIndex.coerceIn(0, sections.size - 1)) {
        sections.forEachIndexed { index, section ->
            Tab(index == selectedIndex, {
                onRowClick(index)
                scope.launch { listState.animateScrollToItem(index) }
            }, text = { Text(section.title) })
        }
    }
}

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
    Column(modifier, verticalArrangement = Arrangement.spacedBy(itemSpacing.dp)) {
        Text(header.text)
        content()
    }
}

/** Every section of the band list in a row. */
@Composable
fun SectionEntries(state: ItemListState, sectionId: Int, isWide: Boolean, onGoodButtonClick: (ContentItem?) -> Unit) {
    val sections = state.items.filterIsInstance<TitledDataHolder2>()
    LazyRow {
        items(sections.size) { index ->
            BandSectionContent(sections[index], onGoodButtonClick, sectionState(state, sections[index], index, sectionId))
        }
    }
}
