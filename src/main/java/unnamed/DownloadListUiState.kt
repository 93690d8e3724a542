package unnamed

/**
 * What the download list screen shows: [Empty] before the list has loaded, the data class [unnamed.Empty]
 * for a loaded list with no items, and [EditableListSuccess] for the items with their selection.
 */
sealed interface DownloadListUiState {
    /** The list has not loaded yet. */
    object Empty : DownloadListUiState
}
