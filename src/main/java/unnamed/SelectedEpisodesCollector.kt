/*
 * Turns emitted index selections into episode-selection callbacks, reading item codes and titles
 * from the shared state and remembering the last list it reported so that repeats are ignored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedEpisodesCollector(
    private val lastSelection: Ref.ObjectRef<List<Int>?>,
    private val state: State,
    private val onSelectionChanged: MutableState<(EpisodeSelection) -> Unit>
) : FlowCollector<Pair<Boolean, List<Int>>> {
    override suspend fun emit(value: Pair<Boolean, List<Int>>) {
        val isEmpty = value.first
        val selectedIndices = value.second
        val items = state.items
        if (isEmpty || selectedIndices.isEmpty()) {
            return
        }

        if (selectedIndices != lastSelection.element) {
            // Indices past the end, or items without a code or title, are dropped, so codes and
            // names may be shorter than the index list.
            val codes = selectedIndices.mapNotNull { index -> items.getOrNull(index)?.code }
            val names = selectedIndices.mapNotNull { index -> items.getOrNull(index)?.title }
            onSelectionChanged.value.invoke(EpisodeSelection(codes, names, selectedIndices, 1, state))
            lastSelection.element = selectedIndices
        }
    }
}
