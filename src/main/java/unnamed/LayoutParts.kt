package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

/** A section's header: its title row; a tap runs [onHeaderClick] with the section. */
object LayoutParts {
    @JvmStatic fun SectionHeader(section: Section, index: Int, listState: LazyListState, onHeaderClick: (Any?) -> Unit, flags: Int, composer: Composer, changed: Int, defaults: Int) =
        composeBody(171999136, composer, changed) {
            Box(Modifier.fillMaxWidth().clickable { onHeaderClick(section) })
        }
}
