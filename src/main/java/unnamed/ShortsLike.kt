/*
 * Carries a like flag and count, either of which may be null.
 */
package unnamed

data class ShortsLike(
    val isLiked: Boolean?,
    val count: Int?
)
