/*
 * Holds bookmark items plus two layout flags, large screen and landscape; toString prints the
 * class name as BookmarkUiState.
 */
package unnamed

data class BookmarkUiState2(
    val bookmarkItems: List<Any?>,
    val isLargeScreen: Boolean,
    val isLandscape: Boolean
) {
    override fun toString(): String =
        "BookmarkUiState(bookmarkItems=$bookmarkItems, isLargeScreen=$isLargeScreen, isLandscape=$isLandscape)"
}
