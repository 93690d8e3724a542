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

    /** The entry the shorts top route opens on (its params, pinned media, source page and service types). */
    @JvmField
    val flow = MutableStateFlow<MediaEntry?>(null)
}
