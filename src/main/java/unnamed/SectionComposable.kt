/*
 * Renders one lazy-list header through composeBody with a fixed key. Only the expanded state is
 * written here; section supplies the title text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The section's header item (kind 15): its title; a tap folds or unfolds the section through
 * [expanded] (a Boolean state).
 */
class SectionComposable(
    private val kind: Int,
    private val expanded: MutableState<Any?>,
    private val section: SectionUiModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * composeBody receives this fixed key and the caller's changed bits, and runs the header's
     * content inside them.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeBody(-1482807399, composer, changed) {
        // The toggle treats any value other than true, including null or a non-Boolean, as
        // collapsed. So a first tap on a null state sets it to true, and the next tap sets false.
        Text(
            text = section.title,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded.value = expanded.value != true }
                .padding(horizontal = 20.dp, vertical = 12.dp),
        )
    }
}
