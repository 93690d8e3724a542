package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/** The list state whose laid-out items ResumableTask waits for. */
typealias LayoutInfoSource = LazyListState

/** Kind 15: reads how many items the list has laid out, for a snapshot flow. */
class SnapshotReader(
    private val source: LayoutInfoSource,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = source.layoutInfo.visibleItemsInfo.size
}

/** Kind 7: matches once at least one item is laid out. */
class MatchPredicate(
    private val arity: Int,
    private val kind: Int,
    private val completion: Any?,
) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = (value as Number).toInt() > 0
}

/** Flow helpers of the app. */
object FlowSupport {
    /** Suspends until [flow] emits a value that [predicate] accepts, and returns that value. */
    suspend fun awaitFirst(flow: Flow<Any?>, predicate: (Any?) -> Boolean): Any? = flow.first { predicate(it) }
}

/** The live channel a channel row shows. */
typealias LiveChannelItem = LiveChannel

/** One channel row of the live list (UiActionLambda kind 3): the channel's name and label, bold when [highlighted]. */
object ChannelRow {
    @JvmStatic
    fun content(item: LiveChannelItem, highlighted: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        restartGroup(-1101526101, composer, changed) {
            val data = item.getData()
            androidx.compose.foundation.layout.Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            ) {
                androidx.compose.material3.Text(
                    data.name,
                    androidx.compose.ui.Modifier.weight(1f),
                    fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null,
                )
                androidx.compose.material3.Text(data.channelType)
            }
        }
}

/** Marks a collector's "no value seen yet", so the first emission is told apart from a real previous one. */
object UninitializedValue

/** Kind 23: reads the first visible item's index of a list's fetch state, for a snapshot flow. */
class FetchStateSelector(
    private val state: FetchState,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = state.firstVisibleIndex
}

/** Told when the current item of a list changes. */
fun interface ChangeEmitter {
    suspend fun emit(item: Any?)
}

/**
 * The collector of FetchState.collectWith: remembers the last index in [previous]; on a change
 * after the first value it hands the item at the new index of [payload] to [emitter].
 */
class CurrentItemCollector(
    private val previous: Ref.ObjectRef<Any?>,
    private val payload: List<*>,
    private val state: FetchState,
    private val emitter: ChangeEmitter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val last = previous.element
        previous.element = value
        if (last !== UninitializedValue && last != value) {
            emitter.emit(payload.getOrNull((value as Number).toInt()))
        }
    }
}

/** StateCollector as FetchState.collectWith builds it (the fold-state StateCollector takes an owner and a type). */
fun StateCollector(previous: Ref.ObjectRef<Any?>, payload: List<*>, state: FetchState, emitter: ChangeEmitter): FlowCollector<Any?> =
    CurrentItemCollector(previous, payload, state, emitter)

/** The state an image picker writes: the uri of the picked image, null until one is picked. */
class ImagePickStore {
    val selectedUri: kotlinx.coroutines.flow.MutableStateFlow<android.net.Uri?> = kotlinx.coroutines.flow.MutableStateFlow(null)
}

/** Takes the image picker's result (SwitchCallback kind 17) into its [store]. */
class ImagePickHandler(val store: ImagePickStore = ImagePickStore())
