package unnamed

/**
 * One page of the shorts pager as its composables and page binders read it: the texts of the
 * info block, the like and badge state, the linked content's button, and what the page plays.
 */
data class ShortsPageItem(
    val layoutType: ShortsLayoutType,
    val contentId: String?,
    val title: String?,
    val programTitle: String?,
    val programId: String?,
    val posterUrl: String?,
    val description: String?,
    val tags: List<String>,
    val badge: Badge,
    val likeInfo: ShortsLikeInfo?,
    val contentInfo: ShortsButton?,
    val content: Content,
    val media: ShortsChainGroup,
    val source: MediaInfo2?,
) {
    data class Badge(val visible: Boolean)

    data class Content(val id: String?)
}
