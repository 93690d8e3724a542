package unnamed

/** A state of the live screen (LiveMenuViewModel's screen state, TvingComposables.showContent). */
interface LiveUiState : ContentState
