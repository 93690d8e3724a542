package uistate

/** The alarm box screen's state: a page on its way, a page that failed, or the alarms loaded so far. */
sealed class AlarmUiState {
    object Loading : AlarmUiState()

    object Failure : AlarmUiState()

    data class Loaded(val items: List<Any>) : AlarmUiState()
}
