/*
 * Holds the picker's UI state and folds each PickerEvent into it: a consumed toast clears its
 * message, and a selection replaces the selected item.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PickerViewModel : ViewModel() {
    /**
     * Kept private so that only onEvent changes the state, while screens read the read-only
     * uiState.
     */
    private val state = MutableStateFlow(PickerUiState())
    val uiState: StateFlow<PickerUiState> = state

    fun onEvent(event: PickerEvent) {
        when (event) {
            // update applies the copy atomically, so concurrent events do not lose each other's
            // changes.
            ToastConsumed -> state.update { it.copy(toastMessage = null) }
            is SelectItemEvent -> state.update { it.copy(selected = event.item) }
        }
    }
}
