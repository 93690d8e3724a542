/*
 * What a shorts page sends to its screen's handler; each case carries the item or values the
 * handler acts on.
 */
package unnamed

/** What a tap or drag on a shorts page asks the screen to do. */
sealed interface ShortsAction {
    data object DismissToolTip : ShortsAction
    /**
     * Positions before and after the seek, in milliseconds.
     */
    data class Seek(val fromMillis: Long, val toMillis: Long) : ShortsAction
    data class OpenChain(val programId: String) : ShortsAction
    data class Follow(val follow: Boolean) : ShortsAction
    /**
     * The channel name may be null; like carries the like state.
     */
    data class ToggleLike(val channelName: String?, val like: ShortsLikeInfo) : ShortsAction
    data class ChangeResizeMode(val resizeMode: ResizeMode) : ShortsAction
    data class Share(val title: String?, val subTitle: String?) : ShortsAction
    data class TitleClick(val item: ShortsPageItem) : ShortsAction
    data class PosterClick(val item: ShortsPageItem) : ShortsAction
    data class ProgramClick(val item: ShortsPageItem) : ShortsAction
    data class ContentInfoClick(val item: ShortsPageItem) : ShortsAction
    data object ConfirmContentFilter : ShortsAction
    /**
     * Names the content whose filter notice is dismissed, while the confirm case needs no item.
     */
    data class DismissContentFilter(val item: ShortsContent) : ShortsAction
}
