package unnamed

/** The live screen while its menu and selection are loading. */
interface LoadingState : LiveUiState
