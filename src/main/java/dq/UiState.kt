package dq

/** The older main screen's state (MainViewModel.state), one per ProvisionResult. */
sealed class UiState {
    object Loading : UiState()
    data class Success(val value: Any?) : UiState()
    data class Error(val throwable: Throwable) : UiState()
}
