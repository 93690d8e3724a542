package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A list of on/off entries (MultiCaseSuspendLambda2 ids 12 and 13): a tap adds or removes the
 * entry through the repositories; while the request runs its key stays in [inProgress].
 */
class ToggleViewModel(
    val addRepository: KeyAdder,
    val removeRepository: KeyRemover,
) : ViewModel() {
    /** The keys whose request is still running. */
    val inProgress = HashSet<String>()

    /** The entry to load again once a toggle went through, and its value. */
    var pendingKey: String? = null
    var pendingValue: Any? = null

    private val _state = MutableStateFlow<Set<String>>(emptySet())
    val state: StateFlow<Set<String>> = _state

    /** One-shot events for the screen: the new selection, or a toast. */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The keys to load again, with their value and whether to skip the cache. */
    val refreshRequests = MutableSharedFlow<Triple<String, Any?, Boolean>>(extraBufferCapacity = 16)

    fun refresh(key: String, value: Any?, force: Boolean) {
        pendingKey = null
        pendingValue = null
        refreshRequests.tryEmit(Triple(key, value, force))
    }

    fun sendEvent(event: Any) {
        events.tryEmit(event)
    }

    /** Publishes the keys still in progress. */
    fun updateState() {
        _state.value = inProgress.toSet()
    }
}
