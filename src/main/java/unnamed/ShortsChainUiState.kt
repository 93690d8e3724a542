/*
 * Seek bar state across a shorts chain, including ad marker positions.
 */
package unnamed

data class ShortsChainUiState(
    val status: ShortsSeekBarStatus,
    val length: Int,
    val index: Int,
    val playingIndex: Int,
    val progress: Long,
    val max: Long,
    val adPoints: List<Long>,
)
