package uistate

import homeui.BandState

/** The all-home screen's state: its band list. */
data class AllHomeUiState(val bandState: BandState)
