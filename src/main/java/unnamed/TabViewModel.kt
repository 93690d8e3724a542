package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A tabbed list screen's view model: its list ([uiState]), one-off effects ([effects]) and the navigation it asks
 * of the menu's router ([navigator]). [fetchPage] gives one page of a tab's items.
 */
@Suppress("UNCHECKED_CAST")
class TabViewModel(
    val navigator: MenuRouter,
    private val fetchPage: suspend (tab: Any?, page: Int) -> List<Any>,
) : BaseViewModel() {
    val uiState = MutableStateFlow(TabUiState())
    val effects = MutableSharedFlow<Any>()

    /** Loads the selected tab's first page when [refresh], else its next page after the ones shown. */
    suspend fun load(refresh: Boolean) {
        val page = if (refresh) 1 else uiState.value.page + 1
        uiState.update { it.copy(isLoading = true, error = null) }
        val result = runCatching { fetchPage(uiState.value.selectedTab, page) }
        uiState.update { state ->
            result.fold(
                { state.copy(isLoading = false, page = page, items = if (refresh) it else state.items + it) },
                { state.copy(isLoading = false, error = it) },
            )
        }
    }

    @JvmName("loadWithContinuation")
    fun load(refresh: Boolean, continuation: Continuation<*>): Any? =
        (suspend { load(refresh) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        /** Hands a clicked item to the screen. */
        @JvmStatic
        fun openItem(viewModel: TabViewModel, item: Any, continuation: Continuation<*>): Any? =
            (suspend { viewModel.effects.emit(item) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        @JvmStatic
        fun retry(viewModel: TabViewModel, continuation: Continuation<*>): Any? = viewModel.load(true, continuation)
    }
}
