package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The player's content menu: the list of contents and episodes opened from [source], in browse ([NormalMode]) or
 * edit ([EditMode]) mode with the selected items, the running load, detail and prefetch jobs, and the effects for
 * the screen ([effects]). Its event handler is SuspendTaskRunner's case 14.
 */
@Suppress("UNCHECKED_CAST")
class PlayerMenuViewModel(
    val contentRepository: DefaultContentRepository,
    val settings: MenuSetting,
    private val collector: EventCollector,
) : BaseViewModel() {
    /** Sends the menu's logs to the analytics collector. */
    class Logger(private val collector: EventCollector) {
        fun log(entry: Any) = collector.onEvent(entry)
    }

    val logger = Logger(collector)
    val effects = MutableSharedFlow<Any>()
    val menuRepository = MenuInfoStore()

    var source: Any? = null
    var autoPlay = false
    var loadJob: Job? = null
    var detailJob: Job? = null
    var prefetchJob: Job? = null

    var mode: ListMode = NormalMode
        private set

    /** The entries shown; [originalItems] is the list before editing began. */
    val items = mutableListOf<Any>()
    var originalItems: List<Any>? = null
    val itemsState = MutableStateFlow<List<Any>>(emptyList())
    val selectedItems = MutableStateFlow<Set<Any>>(emptySet())

    fun setMode(newMode: ListMode) {
        if (newMode == EditMode && mode != EditMode) originalItems = items.toList()
        if (newMode == NormalMode) selectedItems.value = emptySet()
        mode = newMode
    }

    /** Publishes [items] to the screen. */
    fun publishItems() {
        itemsState.value = items.toList()
    }

    /** Adds [item] to the selection, or takes it out when it is already selected. */
    fun select(item: Any) {
        val selected = selectedItems.value
        selectedItems.value = if (item in selected) selected - item else selected + item
    }

    fun isSelectionMode(): Boolean = selectedItems.value.isNotEmpty()

    /** Opens the episode's page. */
    fun openEpisode(item: MenuEpisodeItem, continuation: Continuation<*>): Any? =
        (suspend { effects.emit(OpenEpisodeEffect(item.episodeId)) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Closes the menu: the screen is told to close. */
    fun close(continuation: Continuation<*>): Any? =
        (suspend { effects.emit(MenuCloseEffect) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        /** Reloads the menu from its source, cancelling a load still running, as the start event does. */
        @JvmStatic
        fun refresh(viewModel: PlayerMenuViewModel, continuation: Continuation<*>): Any? {
            viewModel.loadJob?.cancel(null)
            val source = viewModel.source ?: return Unit
            viewModel.loadJob = CoroutineLauncher.launch(viewModel.viewModelScope, null, null, MenuLoadLambda(source, viewModel, null), 3)
            return Unit
        }
    }
}
