/*
 * Keeps only the list state's TitledLiveDataHolder items and lays them out in a lazy horizontal
 * row, each with the section state for its index.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

/** Every section of the band list in a row. */
@Composable
fun SectionEntries(state: ItemListState, sectionId: Int, isWide: Boolean, onGoodButtonClick: (ContentItem?) -> Unit) {
    // Items of other types are dropped, so the indices count sections only.
    val sections = state.items.filterIsInstance<TitledLiveDataHolder>()
    LazyRow {
        items(sections.size) { index ->
            BandSectionContent(sections[index], onGoodButtonClick, sectionState(state, sections[index], index, sectionId))
        }
    }
}
