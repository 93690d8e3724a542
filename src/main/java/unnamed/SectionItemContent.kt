package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A section's cell at an index: the item's text in a cell sized by [config]. While [editMode] is
 * on, a tap hands the item to [onToggle] and [selection] shows it picked; otherwise a tap opens it
 * through [onClick].
 */
class SectionItemContent(
    private val items: List<*>,
    private val config: GridItemConfig,
    private val editMode: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val section: SectionUiModel,
    private val onClick: Function1<Any?, Any?>,
    private val onToggle: Function1<Any?, Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeBody(2039820996, composer, changed) {
        val item = items[index]
        val picked = (selection.value as? Collection<*>)?.contains(item) == true
        Box(
            Modifier
                .fillMaxWidth()
                .height(config.height.dp)
                .padding(config.spacing.dp)
                .clickable { if (editMode.value == true) onToggle(item) else onClick(item) },
        ) {
            Text(text = if (picked) "\u2713 ${item}" else item.toString())
        }
    }
}
