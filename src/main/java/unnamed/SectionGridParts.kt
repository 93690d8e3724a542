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

/** A section of a grid screen (ActionDispatcher kind 1): its [title] and its [items]. */
class SectionUiModel(@JvmField val title: String, @JvmField val items: List<Any?>)

/** How a section's grid cells are laid out: the cell [height] and the [spacing] around it, in dp. */
class GridItemConfig(@JvmField val height: Float, @JvmField val spacing: Float)

/**
 * The section's header item (kind 15): its title; a tap folds or unfolds the section through
 * [expanded] (a Boolean state).
 */
class SectionComposable(
    private val kind: Int,
    private val expanded: MutableState<Any?>,
    private val section: SectionUiModel,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeBody(-1482807399, composer, changed) {
        Text(
            text = section.title,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded.value = expanded.value != true }
                .padding(horizontal = 20.dp, vertical = 12.dp),
        )
    }
}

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
