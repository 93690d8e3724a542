package unnamed

import androidx.compose.runtime.mutableStateOf

/** Whether the controller's dialog is on screen. */
class DialogUiState {
    val isShown: StateValue = mutableStateOf(false)
}
