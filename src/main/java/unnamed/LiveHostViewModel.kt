/*
 * Holds the live host screen's state in a StateFlow. setHidden replaces that state with a copy
 * that changes only isHidden.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class LiveHostViewModel : ViewModel() {
    val uiState: MutableStateFlow<LiveHostUiState> = MutableStateFlow(LiveHostUiState())

    fun setHidden(hidden: Boolean) {
        uiState.value = uiState.value.copy(isHidden = hidden)
    }
}
