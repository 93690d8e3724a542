/*
 * Renders one category per index. It marks the item as selected when it equals selectedItem, and
 * it remembers the DispatchTask so the task is rebuilt only when a key changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SelectableItemList(
    val items: List<CategoryModel>,
    val selectedItem: CategoryModel,
    val onItemClick: (CategoryModel) -> Unit,
    val size: Int,
    val colorScheme: BandType2,
    val label: String
) : ComposeFunction4 {

    @Composable
    override fun invoke(scope: j27, index: Int) {
        val item = items[index]
        val selected = selectedItem == item
        // The color scheme is keyed by its ordinal. The task also captures the item, so each row
        // keeps its own task.
        val pressed = remember(onItemClick, size, colorScheme.ordinal, label, item) {
            DispatchTask(onItemClick, size, colorScheme, label, item)
        }
        ChatHelper.CategoryItem(item, selected, pressed)
    }
}
