/*
 * Like button that shows a filled heart when liked and an outline otherwise; its event carries the
 * opposite flag, so a tap toggles the like.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

data class LikeItem(
    val isLiked: Boolean,
    val count: Int,
) : ShortsActionButton(
    iconResId = if (isLiked) R.drawable.ic_short_heart_fill_gradation else R.drawable.ic_short_heart_line,
    labelResId = R.string.shorts_like_count,
    button = ShortDramaLikeEvent(likeYn = !isLiked),
) {
    override fun toString(): String = "Like(isLiked=$isLiked, count=$count)"
}
