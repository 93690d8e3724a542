/*
 * One ranking item as RankingResponse returns it. The channel and rating may be null, and the
 * badges are plain flags.
 */
package unnamed

data class RankingEntry(
    val code: String,
    val title: String,
    val imageUrl: String,
    val channel: String?,
    val rating: String?,
    val isLive: Boolean,
    val isOnly: Boolean,
    val isHot: Boolean,
    val isEnd: Boolean,
    val isExclusive: Boolean,
    val isFree: Boolean,
)
