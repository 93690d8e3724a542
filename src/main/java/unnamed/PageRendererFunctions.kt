package unnamed

/** The page the loaded player state renders: its selected tab. */
val VodPlayerUiState.Success.pageRenderer: VodTab get() = tab
