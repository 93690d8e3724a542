/*
 * Immutable empty-content state with selection mode, title, and offline, region and deleting
 * flags.
 */
package unnamed

data class Empty(
    val mode: Selection,
    val title: String?,
    val isOfflineMode: Boolean,
    val isUnavailableRegion: Boolean,
    val isDeleting: Boolean
) : ContentState, DownloadListUiState
