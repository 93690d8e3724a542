package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The playback entries of a content list by key, published as one map. */
class PlaybackEntryStates {
    private val state = MutableStateFlow<Map<String, PlaybackEntry>>(emptyMap())
    val flow: StateFlow<Map<String, PlaybackEntry>> = state

    fun getValue(): Map<String, PlaybackEntry> = state.value

    /** Publishes [newValue]; with an [expected] map, only if the current map is still that one. */
    fun updateValue(expected: Map<String, PlaybackEntry>?, newValue: Map<String, PlaybackEntry>): Boolean =
        if (expected == null) {
            state.value = newValue
            true
        } else {
            state.compareAndSet(expected, newValue)
        }
}

/** Handles one event of a channel in the scope it was forwarded in (MultiCaseSuspendLambda2 id 4). */
fun interface EventReceiver {
    fun onEvent(scope: CoroutineScope, event: Any?)
}

/** Forwards each collected event to [receiver] with [scope]. */
class ScopedEventForwarder(private val receiver: EventReceiver, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        receiver.onEvent(scope, value)
    }
}

/** A source of the hosted screen's states, as a flow (MultiCaseSuspendLambda2 id 6 collects the latest). */
class EventSourceImpl(val events: Flow<Any?>)

/**
 * The flow body of a repository request for [key] (MultiCaseSuspendLambda2 id 27): it emits what
 * the repository answers for the key.
 */
class RepositoryRequestLambda(
    private val repository: ItemRepository,
    private val key: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /** The compiled flow body's call (collector, continuation): emits the answer, or returns the suspended marker. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, continuation: Any?): Any? =
        FlowCalls.emit(collector as FlowCollector<Any?>, (repository as? KeyedItemSource)?.request(key), continuation as kotlin.coroutines.Continuation<Any?>)
}

/** A repository that answers a request by key. */
interface KeyedItemSource {
    fun request(key: String): Any?
}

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
