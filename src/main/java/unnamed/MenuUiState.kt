package unnamed

/** The menu screen's state. */
data class MenuUiState(
    val board: MultiModel? = null,
    val filter: String? = null,
    val selectedItem: Any? = null,
    val loading: Boolean = false,
)
