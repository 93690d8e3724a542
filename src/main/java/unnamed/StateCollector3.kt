/*
 * FlowCollector whose behaviour is chosen by kind. Kind 0 invokes the callback in output with
 * TabChanged when the emitted index differs from the index in state. Kind 1 invokes it with
 * SelectEvent for the category at the emitted index unless that category is already clicked. Any
 * other kind stores the emitted ContentState in state and wraps it into output.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector3(
    private val state: MutableState<Any?>,
    private val output: MutableState<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newIndex = (value as Number).toInt()
                val currentIndex = (state.value as Number).toInt()
                if (currentIndex != newIndex) {
                    (output.value as (Any?) -> Any?).invoke(TabChanged(newIndex))
                }
            }
            1 -> {
                val newIndex = (value as Number).toInt()
                val itemList = state.value as ItemList3
                val categoryInfo = ListUtils.itemAt(newIndex, itemList) as CategoryInfo?
                if (categoryInfo != null && !categoryInfo.isClicked) {
                    (output.value as (Any?) -> Any?).invoke(SelectEvent(categoryInfo.type))
                }
            }
            else -> {
                val result = value as ContentState?
                state.value = result
                // A null or EmptyState emission still updates state but leaves output unchanged,
                // so the last wrapped content stays.
                if (result != null && result != EmptyState) {
                    output.value = ContentWrapper2(result)
                }
            }
        }
    }
}
