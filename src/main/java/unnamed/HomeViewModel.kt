package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's event handler's view model: the home [items] that [fetchItems] gives, and one-off effects
 * for the screen ([effects]).
 */
@Suppress("UNCHECKED_CAST")
class HomeViewModel(private val fetchItems: suspend () -> List<Any>) : BaseViewModel() {
    val items = MutableStateFlow<List<Any>>(emptyList())
    val effects = MutableSharedFlow<Any>()

    /** Loads the home items; [refresh] drops the ones shown first. */
    suspend fun load(refresh: Boolean) {
        if (refresh) items.value = emptyList()
        items.value = fetchItems()
    }

    companion object {
        @JvmStatic
        fun load(viewModel: HomeViewModel, refresh: Boolean, continuation: Continuation<*>): Any? =
            (suspend { viewModel.load(refresh) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

        /** Hands a clicked item to the screen. */
        @JvmStatic
        fun openItem(viewModel: HomeViewModel, item: Any, continuation: Continuation<*>): Any? =
            (suspend { viewModel.effects.emit(item) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
