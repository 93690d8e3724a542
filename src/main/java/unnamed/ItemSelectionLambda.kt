/*
 * Draws the list item at a given index as a selectable entry, marked selected when its text equals
 * selectedItem and wired to a remembered click handler.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemSelectionLambda(
    private val kind: Int,
    private val items: List<String>,
    private val selectedItem: String?,
    private val onSelect: ActionHandler2,
    private val callback: (String) -> Unit
) {
    @Composable
    fun ItemContent(index: Int) {
        val s = items[index]
        AudioLanguageMapper.SelectableItem(
            text = s,
            selected = selectedItem == s,
            onClick = remember(onSelect, callback) { StringCallbackFunction(onSelect, callback, kind) },
        )
    }
}
