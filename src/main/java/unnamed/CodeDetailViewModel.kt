package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The view model of the code detail screen (HiltComposeFragment): [uiState] is the screen state
 * the fragment follows (EventCollector5 kind 0), [globalEvents] the requests it forwards to the
 * player (kind 1). Entering with a code opens that code's detail page.
 */
class CodeDetailViewModel : ViewModel() {
    val uiState = MutableStateFlow<ScreenEvent>(IdleScreenEvent)
    val globalEvents = MutableSharedFlow<ViewEvent>()

    /** The same screen state, as the fragment's content reads it. */
    val state: StateFlow<ScreenEvent> get() = uiState

    /** The code last entered; the primary (retry) action opens it again. */
    private var enteredCode: String? = null

    fun onEvent(event: UiEvent) {
        if (event is OnEnter) {
            enteredCode = event.mediaCode
            uiState.value = CodeNavigateEvent(event.mediaCode)
        } else if (event === PrimaryActionEvent) {
            viewModelScope.launch {
                uiState.value = IdleScreenEvent
                yield()
                uiState.value = CodeNavigateEvent(enteredCode)
            }
        } else if (event === SecondaryActionEvent) {
            viewModelScope.launch { globalEvents.emit(CloseEvent) }
        }
    }
}
