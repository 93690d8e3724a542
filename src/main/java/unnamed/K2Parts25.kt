// Pieces the compiled lambda/continuation classes of bin K2 (session 25) call, written from their callers.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation

/**
 * FlowCollectLambda2 case 3: the newest page list of the shorts feed (collectLatest drops an older
 * list still being handled); the pager goes back to the page saved before the reload.
 */
class CollectLatestAction(private val fragment: ShortsFragment, completion: Continuation<*>?) : suspend (List<ShortsPageItem>) -> Unit {
    override suspend fun invoke(items: List<ShortsPageItem>) {
        fragment.restoreSavedPage(items)
    }
}

/** ReceiverActionFunction 1: a search session; its connection's provider is released before its action item click is handled. */
class SearchSession(@JvmField val connection: SearchConnection, private val onAction: () -> Unit) {
    fun onActionItemClicked() = onAction()
}

/** The connection a [SearchSession] holds: what it keeps open ([provider]). */
class SearchConnection(@JvmField val provider: Releasable)

/** The key of a value kept in a [KeyedStore] (CoroutineHelper.lookupValue). */
data class StoreKey(val name: String)

/** Values kept by key. */
class KeyedValues {
    private val values = HashMap<StoreKey, Any?>()

    fun lookup(key: StoreKey): Any? = values[key]

    fun put(key: StoreKey, value: Any?) {
        values[key] = value
    }
}

/** A holder of keyed values (CoroutineHelper.lookupValue reads its [store]). */
class KeyedStore {
    @JvmField val store = KeyedValues()
}

/** The callbacks registered for a screen's navigate-with-data results (ReceiverEventAdapter 23). */
class CallbackList {
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<Function1<Any?, Any?>>()

    /** A null callback is registered as nothing. */
    @Suppress("UNCHECKED_CAST")
    fun register(callback: Function1<*, *>?) {
        if (callback != null) callbacks.add(callback as Function1<Any?, Any?>)
    }

    fun unregister(callback: Function1<*, *>) {
        callbacks.remove(callback)
    }

    /** Hands [data] to every registered callback. */
    fun dispatch(data: Any?) {
        for (callback in callbacks) callback(data)
    }
}

/** What ReceiverEventAdapter 23 registers a navigate-with-data callback with. */
class CallbackHolder {
    @JvmField val callbacks = CallbackList()
}

/** The player's debug overlay info (CollectFlowContinuation path 4), published per player. */
typealias ExtendedPlayer = BasePlayerController

object PlayerDebugInfo {
    private val flows = java.util.WeakHashMap<BasePlayerController, kotlinx.coroutines.flow.MutableSharedFlow<DebugInfo>>()

    @Synchronized
    fun of(player: BasePlayerController): kotlinx.coroutines.flow.MutableSharedFlow<DebugInfo> =
        flows.getOrPut(player) { kotlinx.coroutines.flow.MutableSharedFlow(replay = 1, extraBufferCapacity = 1) }

    /** Publishes [info] as the current debug info of [player]. */
    fun publish(player: BasePlayerController, info: DebugInfo) {
        of(player).tryEmit(info)
    }
}

/** The debug info of this player as it is published (PlayerDebugInfo). */
val BasePlayerController.mediaInfoState2: kotlinx.coroutines.flow.Flow<DebugInfo>
    get() = PlayerDebugInfo.of(this)

/** The component player's UI state as the error log reads it (SwitchLambda8 18): whether the player plays. */
class PlayerUiModel(private val player: BasePlayerController) {
    val uiState: kotlinx.coroutines.flow.StateFlow<PlayerUiState>
        get() = kotlinx.coroutines.flow.MutableStateFlow(PlayerUiState(player.isPlaying.value))
}

val ComponentPlayerFragment.playerModel: PlayerUiModel
    get() = PlayerUiModel(player)

/** What the error log tags the component player's report with: the media it plays. */
val ComponentPlayerFragment.trackingInfo: String?
    get() = mediaCode

/** A loading placeholder row of a content list (SwitchFunction1 28 lays out five while the [state] loads). */
class ContentPlaceholderItem(private val state: ContentState, private val kind: Int) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { _ ->
        androidx.compose.foundation.layout.Box(
            Modifier.fillMaxWidth().height(72.dp).background(Color(0x1FFFFFFF))
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}

/** The key of a lazy list item (LambdaDispatcher 9, kind 29): the item itself, its text when it is no plain value. */
class IndexKeyLambda(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is String, is Number -> item
        null -> "null"
        else -> item.toString()
    }
}

/** A row of LambdaDispatcher 9's list: the item's text; a tap hands (item, index) to [onItem] and tells [controller]. */
class ItemContent(
    private val items: List<*>,
    private val controller: ItemController,
    private val onItem: (Any?, Any?) -> Any?,
    private val kind: Int,
) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        androidx.compose.material3.Text(
            text = item.toString(),
            modifier = Modifier.clickable {
                controller.changes.tryEmit(Unit)
                onItem(item, index)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}

/** How LambdaDispatcher 16's list rows are drawn: their text style. */
class ListItemStyle(@JvmField val textStyle: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default)

/** A row of LambdaDispatcher 16's list: the item's text in [style]; a tap hands the item to [onClick]. */
class StyledListItemContent(
    private val items: List<*>,
    private val style: ListItemStyle,
    private val onClick: (Any?) -> Any?,
) : ComposeFunction4 {
    private val body: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        androidx.compose.material3.Text(
            text = item.toString(),
            style = style.textStyle,
            modifier = Modifier.clickable { onClick(item) },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (body as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
}

/** A flag the download player's controls read once: set before a play that must start even from idle. */
class OneShotFlag {
    @Volatile var value: Boolean = false
        private set

    /** Sets the flag; [expected] is not compared (the controls call it with null). */
    fun update(expected: Any?, newValue: Boolean) {
        value = newValue
    }

    fun consume(): Boolean {
        val current = value
        value = false
        return current
    }
}

/** The download player's play/pause controls over its player (EventDispatchReference 8). */
class DownloadPlayerControls(private val player: BasePlayerController) {
    val forcePlayState = OneShotFlag()

    /** Plays; a forced play also prepares an idle player first. */
    fun play() {
        val exoPlayer = player as? com.ralromex.player.core.data.player.TvingExoPlayer ?: return
        if (forcePlayState.consume()) exoPlayer.startPlayback() else exoPlayer.play()
    }

    fun pause() = player.pause()
}

fun DownloadPlayerFragment.playerController(): DownloadPlayerControls = DownloadPlayerControls(player)

/** Closes the download player: [finish] ends its activity, else the fragment leaves the back stack. */
fun DownloadPlayerFragment.close(finish: Boolean) {
    if (finish) activity?.finish() else parentFragmentManager.popBackStack()
}

fun DownloadPlayerFragment.seek(position: Long) = player.seekTo(position)

/** ItemEventHandler's target: takes the event item handed to it. */
interface EventTarget {
    fun attach(item: EventItem)
}

/** A menu entry picked (SwitchedFunction 16): the entry's key. */
data class MenuSelection(val key: String)

/** A menu entry's key: its code. */
val MenuModel.key: String
    get() = code

/** Takes a modifier node handed to it (SwitchedFunction 18). */
fun interface NodeHandler {
    fun handle(node: AbstractItem)
}

/** The context a fragment's host gives (SwitchedFunction's fragment constructor; not stored). */
typealias HostContext = android.content.Context
