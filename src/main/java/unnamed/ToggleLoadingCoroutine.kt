/*
 * One suspend block type with four behaviours, chosen by `kind`. Each public constructor fixes the
 * kind and places its arguments into the untyped subject, state and callback slots. Kind 0 scrolls
 * to the top, signals this, flips a toggle and notifies a callback. Kind 1 forwards one of several
 * flows into a shared channel. Kind 2 fetches a live item and patches the view model's section map
 * at a flat index. Kind 3 hands the list state to a stored callback and streams the visible items.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.ralromex.logger.TvingLog
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ToggleLoadingCoroutine private constructor(
    val kind: Int,
    val subject: Any?,
    val state: Any?,
    val callback: Any?,
    val index: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(
        handler: ActionHandler,
        toggleState: MutableState<Boolean>,
        function: (ToggleAction) -> Unit,
        index: Int
    ) : this(0, handler, toggleState, function, index)

    /**
     * Slot mapping for kind 1: subject is the flows, state the remaining counter and callback the
     * channel.
     */
    constructor(
        flows: Array<Flow<Any?>>,
        index: Int,
        remaining: AtomicInteger,
        channel: Channel<Any?>
    ) : this(1, flows, remaining, channel, index)

    constructor(
        viewModel: SectionListViewModel,
        item: ChannelItem,
        index: Int
    ) : this(2, null, viewModel, item, index)

    /**
     * Here state holds callbackState and callback holds onVisibleItems, the reverse of the
     * parameter order.
     */
    constructor(
        listState: ScrollableListState,
        onVisibleItems: (List<Any?>) -> Unit,
        callbackState: MutableState<(ScrollableListState) -> Unit>,
        index: Int
    ) : this(3, listState, callbackState, onVisibleItems, index)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                (subject as NavigationHost).scrollTo(0)
                // The top signal is emitted only after scrollTo has returned.
                TopScrollSignal.flow.emit(Unit)

                val toggle = state as MutableState<Boolean>
                // Each run flips the toggle, so two runs leave it unchanged.
                toggle.value = !toggle.value
                (callback as (ToggleAction) -> Unit).invoke(ToggleAction())
            }

            1 -> {
                val remaining = state as AtomicInteger
                val channel = callback as Channel<Any?>
                try {
                    (subject as Array<Flow<Any?>>)[index].collect(IndexedChannelCollector(channel, index, 1))
                } finally {
                    // The last finished flow closes the shared channel.
                    if (remaining.decrementAndGet() == 0) {
                        channel.close(null)
                    }
                }
            }

            2 -> {
                val item = callback as ChannelItem
                val viewModel = state as SectionListViewModel
                val sections = viewModel.sectionMap
                viewModel.repository.getLive(item.channelId)
                    .onSuccess { live ->
                        // index counts items across all sections in key order
                        var offset = 0
                        // Example: sections sorted as {a: 2 items, b: 3 items} with index 3.
                        // Section a is skipped because 3 >= 0 + 2, and the offset becomes 2.
                        // Section b matches because 2 <= 3 < 5, giving position 1. An index past
                        // the total touches no section. toSortedMap iterates a copy, so writing
                        // into sections does not disturb the loop.
                        for ((key, section) in sections.toSortedMap()) {
                            val size = section.size
                            if (offset > index || index >= offset + size) {
                                offset += size
                                continue
                            }
                            val position = index - offset
                            // The stored list is replaced by a copy rather than changed in place.
                            // A non-live item at that position is written back unchanged.
                            val updated = ArrayList(section)
                            val liveSection = updated[position] as? LiveSectionItem
                            if (liveSection != null) {
                                updated[position] = liveSection.copy(lives = listOf(live))
                            }
                            sections[key] = updated
                            break
                        }

                        // This second pass reads the list that the first pass stored. Only
                        // channels whose id equals item.channelId are marked as selected.
                        val channelId = item.channelId
                        var start = 0
                        for ((key, section) in sections.toSortedMap()) {
                            val size = section.size
                            if (start > index || index >= start + size) {
                                start += size
                                continue
                            }
                            val position = index - start
                            val target = section[position]
                            if (target is LiveSectionItem) {
                                val updated = ArrayList(section)
                                updated[position] = target.copy(
                                    channels = target.channels.map { channel ->
                                        channel.copy(isSelected = channel.channelId == channelId)
                                    }
                                )
                                sections[key] = updated
                            }
                            break
                        }

                        // Sections are published only after both passes succeed. On failure the
                        // message is only logged.
                        viewModel.publishSections()
                    }
                    .onFailure { TvingLog.e(it.message) }
            }

            else -> {
                // The current callback receives the list state before visible-item collection
                // starts.
                val listState = subject as ScrollableListState
                (state as MutableState<(ScrollableListState) -> Unit>).value(listState)
                // distinctUntilChanged drops repeated visible-item lists. collectLatest cancels
                // unfinished handling when a newer list arrives.
                snapshotFlow(VisibleItemsSnapshot(listState, index, 3))
                    .distinctUntilChanged()
                    .collectLatest(callback as (List<Any?>) -> Unit)
            }
        }
    }
}
