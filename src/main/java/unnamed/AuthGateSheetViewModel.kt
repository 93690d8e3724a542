package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The auth-gate sheet's state; UiEventHandler kind 19 resets its gate to the default one. */
class AuthGateSheetViewModel : BaseViewModel() {
    val uiState = MutableStateFlow(AuthGateSheetUiState())
}
