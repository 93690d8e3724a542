/*
 * Holds one page of episodes and whether more pages follow.
 */
package unnamed

data class EpisodeListResult(
    val episodes: List<Any?>,
    val hasMore: Boolean,
)
