package unnamed

/** A state of the content or player screen that the UI renders. */
interface ContentState

/** A state of the live screen (LiveMenuViewModel's screen state, TvingComposables.showContent). */
interface LiveUiState : ContentState

/** The live screen while its menu and selection are loading. */
interface LoadingState : LiveUiState
