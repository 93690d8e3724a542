/*
 * Renders one live detail section as a full-width, lazily composed horizontal row whose cells pass
 * taps back to the caller.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import net.cj.cjhv.gs.tving.R

/** The live detail's sections. */
object LiveSections {
    /** A section as one horizontal row of its items; [more] ends the row when shown. */
    @JvmStatic fun HorizontalSection(
        section: Section, index: Int, key: SectionKey, enabled: Boolean, onItem: (Any?) -> Unit, header: Any?, more: MoreButtonSpec,
        title: Any?, padding: Any?, spacing: Any?, footer: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-812438086, composer, changed) {
        LazyRow(Modifier.fillMaxWidth()) {
            // Each item becomes a clickable box; when enabled is false the boxes ignore taps, and
            // onItem receives the item itself, not its index.
            itemsIndexed(section.items) { _, item -> Box(Modifier.clickable(enabled) { onItem(item) }) }
            // The more_see text is added only when more.visible holds, always as the last entry of
            // the row, and its tap calls more.onClick.
            if (more.visible) item { Text(androidx.compose.ui.res.stringResource(R.string.more_see), Modifier.clickable { more.onClick() }) }
        }
    }
}
