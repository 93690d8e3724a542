package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ViewStateHolder(
    val repository: ViewRepository,
) : BaseViewModel() {
    /**
     * The state starts at InitialViewState.
     */
    val state = MutableStateFlow(InitialViewState)

    /**
     * Without replay or a buffer, emit suspends until collectors receive the value.
     */
    val effects = MutableSharedFlow<Any>()

    val isLoading = MutableStateFlow(false)
}
