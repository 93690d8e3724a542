package unnamed

/**
 * One band's page view under a live top menu. BottomMenuViewModel keeps those that arrive while
 * the menu is not active and sends them once it is (LiveMenuSyncAction).
 */
data class PageViewData(
    val bandType: PageBandType,
    val bandCode: String?,
    val liveFlag: String?,
    val position: Int,
    val title: String?,
    val subTitle: String?,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val subNames: List<String>,
    val menuNames: List<String>,
    val names: List<String>,
    val linkType: String?,
    val linkValue: String?,
    val actualDepth: Int,
    val items: List<PageViewItem?>,
) : PageViewEntry {
    /** A later page view of the same band (code and position) replaces a buffered one. */
    val key: Any? get() = bandCode to position
}

/** What BottomMenuViewModel's page-view channel carries (SwitchLambda6 kind 27): a band's page view to buffer or send, or an entry to drop. */
sealed interface PageViewEntry

/** A page-view event that kind 27 drops. */
object IgnoredEntry : PageViewEntry
