package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the answers for [key] into the view model's playback entries (id 27's collector): a
 * [PlaybackEntry] answer is merged as id 29 merges it; with [replace] set it replaces the old entry.
 */
class KeyedFlowCollector(
    private val key: String,
    private val viewModel: ContentViewModel,
    private val replace: Boolean?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val update = value as? PlaybackEntry ?: return
        val entries = viewModel.entryStates
        val map = LinkedHashMap(entries.getValue())
        val previous = map[key]
        map[key] = if (replace == true || previous == null) update
        else PlaybackEntry(update.source, update.ratio, update.caption ?: previous.caption, if (update.index == -1) previous.index else update.index)
        entries.updateValue(null, map)
    }
}
