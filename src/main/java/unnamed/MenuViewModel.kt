package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.update

/**
 * The menu screen's view model: the menu events ([MenuEvent]) that the screen shows, in order; the
 * menu board loaded from [repository] under [menuUrl] (AdRequestCoroutine 19 handles the screen's
 * events: load, refresh, filter, item, menu, content, url, link and more clicks).
 */
class MenuViewModel(
    private val repository: PageRepository,
    val logSender: MovieLogSender,
    private val menuUrl: String,
) : ViewModel() {
    private val _events = MutableSharedFlow<MenuEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<MenuEvent> = _events

    /** The shown menu: its board, filter, selected item and whether it is loading. */
    val uiState = MutableStateFlow(MenuUiState())

    /** One-off effects for the screen: links, more, and the menu, content and url to open. */
    val effects = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    suspend fun onEvent(event: MenuEvent) {
        _events.emit(event)
    }

    /** Loads the menu board; without [refresh] a board already loaded stays. A failed load keeps the shown board. */
    suspend fun load(refresh: Boolean) {
        if (!refresh && uiState.value.board != null) return
        uiState.update { it.copy(loading = true) }
        val board = repository.getBottomMenus(menuUrl)
        uiState.update { it.copy(loading = false, board = board ?: it.board) }
    }

    suspend fun selectItem(item: Any?) {
        uiState.update { it.copy(selectedItem = item) }
    }

    suspend fun openMenu(id: String) = effects.emit(OpenMenuEffect(id))

    suspend fun openContent(id: String) = effects.emit(OpenContentEffect(id))

    suspend fun openUrl(url: String) = effects.emit(OpenUrlEffect(url))

    /** The compiled accessors AdRequestCoroutine 19 calls: the view model first, the caller's continuation last. */
    companion object {
        @JvmStatic
        fun load(viewModel: MenuViewModel, refresh: Boolean, continuation: Continuation<*>): Any? =
            CompiledCalls.run(continuation) { viewModel.load(refresh) }

        @JvmStatic
        fun selectItem(viewModel: MenuViewModel, item: Any?, continuation: Continuation<*>): Any? =
            CompiledCalls.run(continuation) { viewModel.selectItem(item) }

        @JvmStatic
        fun openMenu(viewModel: MenuViewModel, id: String, continuation: Continuation<*>): Any? =
            CompiledCalls.run(continuation) { viewModel.openMenu(id) }

        @JvmStatic
        fun openContent(viewModel: MenuViewModel, id: String, continuation: Continuation<*>): Any? =
            CompiledCalls.run(continuation) { viewModel.openContent(id) }

        @JvmStatic
        fun openUrl(viewModel: MenuViewModel, url: String, continuation: Continuation<*>): Any? =
            CompiledCalls.run(continuation) { viewModel.openUrl(url) }
    }
}

/** The menu screen's state. */
data class MenuUiState(
    val board: MultiModel? = null,
    val filter: String? = null,
    val selectedItem: Any? = null,
    val loading: Boolean = false,
)

/** A link of the menu: its shown text and where it goes. */
data class MenuLink(val text: String, val url: String)

/** The text a link is logged under. */
object LinkText {
    @JvmStatic
    fun titleOf(link: MenuLink): String = link.text
}

/** Menu screen events (AdRequestCoroutine 19). */
data object MenuRefresh : MenuEvent
data object MenuLoad : MenuEvent
data class MenuFilterChanged(val filter: String?) : MenuEvent
data class MenuItemClick(val item: Any?) : MenuEvent
data class MenuOpen(val id: String) : MenuEvent
data class ContentOpen(val id: String) : MenuEvent
data class UrlOpen(val url: String) : MenuEvent
data class LinkClick(val link: MenuLink) : MenuEvent
data object MoreClick : MenuEvent

/** Menu screen effects. */
data class OpenLinkEffect(val link: MenuLink)
class ShowMoreEffect
data class OpenMenuEffect(val id: String)
data class OpenContentEffect(val id: String)
data class OpenUrlEffect(val url: String)

/** A log's data: the title and link clicked. */
data class LogData(val title: String? = null, val link: MenuLink? = null)

/** A click on [screen], with what was clicked. */
data class ClickLog(val screen: LogScreen, val data: LogData)

/** A screen log of [screen]; [action] is the logged action's code. */
data class ScreenLog(val screen: LogScreen, val action: Int)

/** Hands one menu event to the view model in its scope (ReceiverEventAdapter kind 15). */
class MenuEventBlock(
    private val event: MenuEvent,
    private val viewModel: MenuViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(event)
    }
}
