/*
 * Records the first visible index and scroll offset of the board and band lists, plus the visible
 * band indices.
 */
package unnamed

data class ImpressionSnapshot(
    val boardFirstVisibleItemIndex: Int,
    val boardFirstVisibleItemScrollOffset: Int,
    val bandFirstVisibleItemIndex: Int,
    val bandFirstVisibleItemScrollOffset: Int,
    val visibleBandItemIndexList: List<Int>
)
