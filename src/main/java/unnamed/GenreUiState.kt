package unnamed

/** The genre screen's list: the selected [filter], its [items], and whether the filter sheet is open. */
data class GenreUiState(
    val filter: Any? = null,
    val items: List<Any> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isSheetVisible: Boolean = false,
)
