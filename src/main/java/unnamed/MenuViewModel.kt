package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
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
