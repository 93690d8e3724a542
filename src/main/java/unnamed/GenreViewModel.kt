package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The genre screen's view model: its list ([uiState]), its one-off effects ([effects]) and the navigation it asks
 * of the menu's router ([navigator]). The items of the selected filter come from [fetchItems].
 */
@Suppress("UNCHECKED_CAST")
class GenreViewModel(
    val navigator: MenuRouter,
    private val fetchItems: suspend (filter: Any?) -> List<Any>,
) : BaseViewModel() {
    val uiState = MutableStateFlow(GenreUiState())
    val effects = MutableSharedFlow<Any>()

    /** Loads the items of the selected filter; [refresh] drops the ones shown first. A failure is kept in the state. */
    suspend fun load(refresh: Boolean) {
        uiState.update { it.copy(isLoading = true, error = null, items = if (refresh) emptyList() else it.items) }
        val result = runCatching { fetchItems(uiState.value.filter) }
        uiState.update { state ->
            result.fold({ state.copy(isLoading = false, items = it) }, { state.copy(isLoading = false, error = it) })
        }
    }

    @JvmName("loadWithContinuation")
    fun load(refresh: Boolean, continuation: Continuation<*>): Any? =
        (suspend { load(refresh) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun open(target: NavigationTarget) = navigator.navigate(NavigateToTargetAction(GenreScreen, target))

    companion object {
        private fun run(continuation: Continuation<*>, block: suspend () -> Unit): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        /** Hands a clicked list item to the screen. */
        @JvmStatic
        fun openItem(viewModel: GenreViewModel, item: Any, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.effects.emit(item) }

        @JvmStatic
        fun retry(viewModel: GenreViewModel, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.load(true) }

        @JvmStatic
        fun openContent(viewModel: GenreViewModel, contentId: String, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.open(NavigationTarget(contentId, type = "content")) }

        @JvmStatic
        fun openChannel(viewModel: GenreViewModel, channelId: String, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.open(NavigationTarget(channelId, type = "channel")) }

        @JvmStatic
        fun openProgram(viewModel: GenreViewModel, programId: String, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.open(NavigationTarget(programId, type = "program")) }

        @JvmStatic
        fun search(viewModel: GenreViewModel, keyword: String, continuation: Continuation<*>): Any? =
            run(continuation) { viewModel.open(NavigationTarget(keyword, type = "search")) }
    }
}
