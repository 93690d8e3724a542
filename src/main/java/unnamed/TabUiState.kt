package unnamed

/** A tabbed list: the [selectedTab], the [items] loaded so far ([page] pages) and whether the list is expanded. */
data class TabUiState(
    val selectedTab: Any? = null,
    val items: List<Any> = emptyList(),
    val page: Int = 1,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isExpanded: Boolean = false,
)
