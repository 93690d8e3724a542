package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The band section list that ButtonHelper.ItemListContent lays out: a single section's list, or tabs over the
// sections with their entries; a tap on an entry goes to the good-button callback.

/** A band section of a band list: the screen's section id, the section and its position. */
data class BandSectionState(val sectionId: Int, val section: TitledLiveDataHolder, val index: Int)

fun sectionState(state: ItemListState, section: TitledLiveDataHolder, index: Int, sectionId: Int): BandSectionState =
    BandSectionState(sectionId, section, index)

/** A band section: its title; a tap hands it, as a content item where it is one, to [onClick]. */
@Composable
fun BandSectionContent(section: TitledLiveDataHolder, onClick: (ContentItem?) -> Unit, state: BandSectionState) {
    Box(Modifier.clickable { onClick(section as? ContentItem) }) { Text(section.title) }
}
