package unnamed

/** The watch page's state: the player screen's state as the view model holds it. */
val VodPlayerViewModel.watchPageUiState: VodPlayerUiState get() = uiState.value
