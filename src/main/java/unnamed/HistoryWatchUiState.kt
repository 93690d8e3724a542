/*
 * Snapshot of a paged, filtered history list screen and its delete-all sheet.
 */
package unnamed

data class HistoryWatchUiState(
    val page: Int,
    val hasMore: Boolean,
    val filterType: HistoryFilter,
    val isLoading: Boolean,
    val items: List<MenuModel>?,
    val isDeleteAllSheetVisible: Boolean,
)
