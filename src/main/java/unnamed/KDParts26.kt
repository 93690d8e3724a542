package unnamed

import android.content.SharedPreferences
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxSize

/** Names that may not be used as a name (PlayerLifecycleHelper.isValidName): Kotlin's hard keywords. */
object ReservedWords {
    @JvmField
    val words: Set<String> = setOf(
        "as", "break", "class", "continue", "do", "else", "false", "for", "fun", "if", "in",
        "interface", "is", "null", "object", "package", "return", "super", "this", "throw",
        "true", "try", "typealias", "typeof", "val", "var", "when", "while",
    )
}

/** A chain group carries no block reason of its own: it is never blocked from the surface. */
val ShortsChainGroup.blockReason: String get() = ""

// ---- MainViewModel's settings changes (LoadDataSuspendLambda case 4) ----

/** The app's stored settings; [changes] gives the key of each setting changed from now on. */
class SettingsSourceImpl(val store: PreferenceStore) {
    val changes: Flow<String?> = callbackFlow {
        // Without preferences (the store could not open them) no setting changes.
        val preferences = store.preferences ?: return@callbackFlow awaitClose()
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

private val settingsSources = java.util.WeakHashMap<MainViewModel, SettingsSourceImpl>()

/** The settings source of the main screen: its settings repository's store. */
val MainViewModel.settingsSource: Any
    get() = synchronized(settingsSources) { settingsSources.getOrPut(this) { SettingsSourceImpl(settings.storage) } }

/** Kind 1: hands each changed setting's key on to the main screen's updatedSettings. */
class SettingsChangeLambda(val viewModel: MainViewModel, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = SettingsChangeLambda(viewModel, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        viewModel.updatedSettings.emit(argument)
        return Unit
    }
}

// ---- The live host screen (SuspendTaskLambda5 kind 11) ----

/** Whether the live host's content is hidden (e.g. behind the full-screen player). */
data class LiveHostUiState(val isHidden: Boolean = false)

class LiveHostViewModel : ViewModel() {
    val uiState: MutableStateFlow<LiveHostUiState> = MutableStateFlow(LiveHostUiState())

    fun setHidden(hidden: Boolean) {
        uiState.value = uiState.value.copy(isHidden = hidden)
    }
}

/** The live host fragment: its view model and the window insets its layout pads itself by. */
open class LiveHostFragment : Fragment() {
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    fun requireViewModel(): ViewModel = ViewModelProvider(this)[LiveHostViewModel::class.java]
}

/** The window insets as a flow, under the name the live host reads them by. */
val WindowInsetsStateProvider.insetsFlow: StateFlow<PortraitWindowInsetsState> get() = windowInsetsState

/** A layout, whether it is shown, and the window insets it pads itself by. */
class InsetsBinding {
    var view: FrameLayout? = null
    var visibilityFlow: StateFlow<Boolean>? = null
    var insetsFlow: StateFlow<PortraitWindowInsetsState>? = null
}

/**
 * Kind 28: pads the bound layout by the system bars while it is shown (edge-to-edge on API 35),
 * and removes the padding while it is hidden.
 */
class InsetsTaskLambda(val binding: InsetsBinding, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = InsetsTaskLambda(binding, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        val view = binding.view ?: return Unit
        val visibility = binding.visibilityFlow ?: return Unit
        val insets = binding.insetsFlow ?: return Unit
        combine(visibility, insets) { visible, state -> if (visible) state.systemBars else androidx.core.graphics.Insets.NONE }
            .collect { bars -> view.setPadding(bars.left, bars.top, bars.right, bars.bottom) }
        return Unit
    }
}

// ---- Running tasks (SuspendTaskLambda5 kind 22) ----

/** Kind 0: holds the running job in its owner's state until it is cancelled (the owner clears it on completion). */
class RunnerTaskLambda(val owner: RunnerOwner, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = RunnerTaskLambda(owner, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        owner.state.value = currentCoroutineContext()[Job]
        awaitCancellation()
    }
}

// ---- The live screen's items (SuspendTaskLambda5 kinds 25, 27) ----

/** The marker of an item whose playback is paused. */
object PlaybackPausedMarker {
    val INSTANCE: PlaybackPausedMarker get() = this
}

/** A live item's state: [active] while it plays; [marker] says why it is not (PlaybackPausedMarker when paused). */
data class LiveItemState(val active: Boolean, val marker: Any? = null)

/** Bookmarks (or un-bookmarks) the item in [state]. */
data class ItemBookmarkAction(val state: LiveItemState) : BookmarkAction

fun BookmarkAction(state: LiveItemState): BookmarkAction = ItemBookmarkAction(state)

/** The live screen's view model: the actions its screen dispatches, in order. */
class LiveScreenViewModel : ViewModel() {
    val actions: MutableSharedFlow<BookmarkAction> = MutableSharedFlow(extraBufferCapacity = 16)

    fun dispatch(action: BookmarkAction) {
        viewModelScope.launch { actions.emit(action) }
    }
}

// ---- The player detail's write sheet and talk (ViewModelCollector) ----

/** The empty item list a cleared list is reset to (itself an empty list; INSTANCE and EMPTY name it too). */
object EmptyItems : List<Nothing> by emptyList() {
    val INSTANCE: List<Nothing> get() = this
    val EMPTY: List<Nothing> get() = this
}

/** The media types a playback info names; an EXCLUDED one is left out of the write sheet's reset. */
object MediaTypes {
    const val EXCLUDED: String = "EXCLUDED"
}

/** The player's write sheet: its texts, items, option and error, and whether it is shown. */
class PlayerSheetConnection(val initialOption: Any? = null) {
    val visible = MutableStateFlow(false)
    val inputText = MutableStateFlow<String?>(null)
    val subjectText = MutableStateFlow<String?>(null)
    val contentText = MutableStateFlow<String?>(null)
    val extraText = MutableStateFlow<String?>(null)
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val option = MutableStateFlow<Any?>(initialOption)
    val errorText = MutableStateFlow<String?>(null)

    fun show() {
        visible.value = true
    }

    fun dismiss() {
        visible.value = false
    }
}

/** A stored on/off switch held in a [StateCell]. */
class TalkPreference(initial: Boolean) {
    val state: StateCell = StateCell("talkPreference").also { @Suppress("UNCHECKED_CAST") (it.valueState as androidx.compose.runtime.MutableState<Any?>).value = initial }

    fun set(on: Boolean) {
        @Suppress("UNCHECKED_CAST")
        (state.valueState as androidx.compose.runtime.MutableState<Any?>).value = on
    }
}


/** The talk's open request, as the player detail's events carry it. */
object TalkEvent {
    val INSTANCE: PlayerEvent get() = TvingTalkEvent
}

// ---- Download events and the download service's connection (Fetch kinds 19, 22) ----

/** A hot flow of events that compiled bodies emit into with their continuation (emit(value, continuation)). */
class EventFlow : Flow<Any?> {
    val shared: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 64)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        shared.collect(collector)
    }

    fun emit(value: Any?, continuation: Continuation<*>): Any? = runSuspendStep(continuation) {
        shared.emit(value)
        Unit
    }
}

/** The download service's binding: [connection] reaches the service while it is bound. */
class DownloadService {
    @Volatile
    var connection: DownloadServiceConnection? = null
}

/** The services the download controller talks to. */
class DownloadServices {
    @Volatile
    var downloadService: Any? = DownloadService()
}

/** Hands a downloaded product id, reported by the service, to whoever waits for it. */
class ResultForwarder(val waiter: CancellableWaiter) {
    fun forward(downloadedId: Long?) {
        if (waiter.isActive) {
            waiter.resumeWith(Result.success(downloadedId))
        }
    }
}

/** The connection to the download service: the waiters registered on it get the next downloaded id it reports. */
class DownloadServiceConnection {
    @Volatile
    var connected: Boolean = false
        private set
    val waiting = java.util.concurrent.CopyOnWriteArrayList<ResultForwarder>()

    fun connect() {
        connected = true
    }

    fun disconnect() {
        connected = false
    }

    /** The service reports a finished download: every waiter gets its id, once. */
    fun reportDownloaded(downloadedId: Long?) {
        val forwarders = ArrayList(waiting)
        waiting.removeAll(forwarders.toSet())
        forwarders.forEach { it.forward(downloadedId) }
    }
}

/** Kind 1: registers a waiter on the service connection (run on the main thread). */
class ConnectTask(val kind: Int, val connection: DownloadServiceConnection, val forwarder: ResultForwarder) : Runnable {
    override fun run() {
        connection.waiting.add(forwarder)
    }
}

/** Runs work on the main thread. */
object MainThread {
    private val handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable): Boolean = handler.post(task)
}

/**
 * Kind 2: follows the download events into two cells: a completed download makes the [phase]
 * Ready (a queued download may start) and counts it in [count]; the end of the removals makes it Idle.
 */
class PairCollector(val phase: MutableCell, val count: MutableCell, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is CompletedEvent -> {
                count.value = ((count.value as? Number)?.toInt() ?: 0) + 1
                phase.value = ReadyPhase
            }
            RemovingFinishedEvent -> phase.value = IdlePhase
        }
    }
}

// ---- Item events (Fetch kind 5) ----

/** An event of the screen, tagged with the item (and its section key) it came for. */
data class TaggedItemEvent(val key: String, val item: Item, val event: Any?)

/** A screen's view model that takes events and hands them on per item. */
open class EventViewModel : ViewModel() {
    val events: MutableSharedFlow<Any?> = MutableSharedFlow(extraBufferCapacity = 16)
    val itemEvents: MutableSharedFlow<TaggedItemEvent> = MutableSharedFlow(extraBufferCapacity = 16)
}

/** Kind 11: hands each of the owner's events on as a TaggedItemEvent of [key] and [item]. */
class ForwardingCollector(val owner: EventViewModel, val key: String, val item: Item, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.itemEvents.emit(TaggedItemEvent(key, item, value))
    }
}

// ---- The live menu's events (SuspendTaskLambda5 kind 24) ----


/** Posts events to a view model's screen, from outside a coroutine. */
class UiEventPoster(private val scope: kotlinx.coroutines.CoroutineScope, private val flow: MutableSharedFlow<Any?>) {
    fun post(event: Any?) {
        scope.launch { flow.emit(event) }
    }
}

/** The live menu screen's events (its uiEvents). */
fun LiveMenuViewModel.events(): UiEventPoster = UiEventPoster(viewModelScope, uiEvents)

// ---- The navigation home (HostFragment) ----

/** The navigation home container: the home screen's fragment, filling the space. */
@androidx.compose.runtime.Composable
fun NavHomeContainer() {
    androidx.fragment.compose.AndroidFragment<HomeFragment>(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
    )
}

// ---- A shorts chain group's channels (ShortsItemFragment) ----

/**
 * Loads a chain group's channels from [apiUrl] (the group's feed) into the view model's channel
 * list; a failed load is logged and leaves the list as it was.
 */
class FeedChannelLoadTask(
    val apiUrl: String,
    val viewModel: ChannelListViewModel,
    completion: Continuation<Any?>?,
) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = FeedChannelLoadTask(apiUrl, viewModel, completion)

    override suspend fun run(argument: Any?): Any? {
        if (apiUrl.isEmpty()) return Unit
        viewModel.isLoading.value = true
        try {
            val response = viewModel.repository.dataSource.api.fetchChainFeed(apiUrl)
            val gson = com.google.gson.Gson()
            val channels = response.items.orEmpty().mapNotNull { item ->
                runCatching { gson.fromJson(gson.toJsonTree(item), ShortsContent::class.java) }.getOrNull()
            }
            viewModel._channels.value = channels
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            com.ralromex.logger.TvingLog.e(e.toString())
        } finally {
            viewModel.isLoading.value = false
        }
        return Unit
    }
}
