/*
 * Turns selection emissions into SelectionChange callbacks for a content section. Each emitted
 * pair holds a mode flag and a list of indices. The indices are mapped to the titles and keys of
 * the matching entries, and the result goes to whatever callback the State holds at that moment.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SelectedIndicesCollector(
    val lastSelectedIndices: Ref.ObjectRef<List<Int>?>,
    val requestId: Int,
    val dataSource: ContentSection,
    val callbackProvider: State<(SelectionChange) -> Unit>,
) : FlowCollector<Pair<Boolean, List<Int>>> {
    override suspend fun emit(value: Pair<Boolean, List<Int>>) {
        val contentSection = dataSource
        val episodes = contentSection.entries
        val (isSelectionMode, indices) = value

        // Fires only when the flag is false, the list is non-empty and it differs from the last
        // list reported. That list is stored only after the callback returns. Indices out of range
        // and null titles or keys are skipped, so titles and keys can end up shorter than indices
        // and out of step with them.
        if (!isSelectionMode && indices.isNotEmpty() && indices != lastSelectedIndices.element) {
            val titles = ArrayList<String>()
            for (idx in indices) {
                val entry = episodes.getOrNull(idx)
                entry?.title?.let { titles.add(it) }
            }

            val keys = ArrayList<String>()
            for (idx in indices) {
                val entry = episodes.getOrNull(idx)
                entry?.key?.let { keys.add(it) }
            }

            callbackProvider.value.invoke(
                SelectionChange(
                    titles = titles,
                    keys = keys,
                    indices = indices,
                    requestId = requestId,
                    source = contentSection,
                )
            )

            lastSelectedIndices.element = indices
        }
    }
}
