package unnamed

import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.domain.home.type.BandType

/*
 * The live bottom menu's board states and the page-view events that BottomMenuViewModel sends for
 * each band shown under a top menu.
 */

/** The bottom menu's board while its menus load (BoardSuccess once they are shown). */
object BoardState : GameState {
    override fun toString(): String = "Loading"
}

/** One item of a band as a page view reports it: its title and its labels. */
data class PageViewItem(
    val title: String?,
    val label: LabelVo?,
)

/** The feature title that a page view reports for an item (empty for a missing item or title). */
fun PageViewItem?.getLabelFromItem(): String = this?.title.orEmpty()

fun PageViewItem.toLabelVo(): LabelVo? = label

/** A purchase (TVOD) content, as its label says. */
val LabelVo.isPurchased: Boolean
    get() = isTvod

/** "Y" for a purchase item, "N" otherwise (also for a missing label). */
fun Boolean?.toPurchaseLabel(): String = if (this == true) "Y" else "N"

/** The content type of a content code, by its prefix (see ViewUtils2.contentTypeOf). */
fun String.mapContentType(): String? = ViewUtils2.mapContentType(this)

/** A band's type as a page view reports it: its place among the band types and its name (value). */
class PageBandType(val type: BandType) {
    val ordinal: Int get() = type.ordinal
    val value: String get() = type.name
}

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

/** The screen that a top menu's page views are sent from; null for menus without one (no event). */
fun toPageContext(type: MenuType): LayoutOwner? = when (type) {
    MenuType.MY -> MyScreen
    MenuType.HOME -> HomeScreen
    MenuType.LIVE -> LiveScreen
    MenuType.VOD -> SeriesScreen
    MenuType.MOVIE -> MovieScreen
    MenuType.ENTERTAINMENT -> EntertainmentScreen
    MenuType.DRAMA -> DramaScreen
    MenuType.ANIMATION -> AnimationScreen
    MenuType.NEWS -> NewsScreen
    MenuType.SPORTS -> SportsScreen
    MenuType.TV -> TvScreen
    MenuType.CHANNEL -> ChannelScreen
    MenuType.SHORTS -> ShortsScreen
    MenuType.SEARCH -> SearchScreen
    MenuType.HISTORY -> HistoryScreen
    else -> null
}

/** A band's page view: the first menu name and the first content's mapped type. */
class PageViewEvent(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val title: String?,
    val subTitle: String?,
    val menuName: String?,
    val contentType: String?,
    val linkType: String?,
    val linkValue: String?,
    val menuTitle: String?,
    val pageOrder: String,
    val names: List<String>,
    val featureTitles: List<String>,
    val purchaseStates: List<String>,
    val actualDepth: Int,
) : AnalyticsTrackEvent(screen)

/** A live band's page view: also the band code and the live flag, and the sub names. */
class PageViewEventWithFlag(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandCode: String,
    val liveFlag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val subNames: List<String>,
    val subTitle: String?,
    val contentType: String?,
    val linkType: String?,
    val linkValue: String?,
    val menuTitle: String?,
    val pageOrder: String,
    val names: List<String>,
    val featureTitles: List<String>,
    val purchaseStates: List<String>,
    val actualDepth: Int,
) : AnalyticsTrackEvent(screen)

/** A page view without a title or mapped content type. */
class PageViewEventWithoutTitle(
    override val screen: LayoutOwner,
    val menuTag: String?,
    val bandType: String,
    val position: Int,
    val contentIds: List<String>,
    val contentTypes: List<String>,
    val categories: List<String>,
    val subNames: List<String>,
    val subTitle: String?,
    val linkType: String?,
    val linkValue: String?,
    val menuTitle: String?,
    val pageOrder: String,
    val names: List<String>,
    val featureTitles: List<String>,
    val purchaseStates: List<String>,
    val actualDepth: Int,
) : AnalyticsTrackEvent(screen)

/** What BottomMenuViewModel's page-view channel carries (SwitchLambda6 kind 27): a band's page view to buffer or send, or an entry to drop. */
sealed interface PageViewEntry

/** A page view that waits in BottomMenuViewModel.pendingPageViews until the menu is active. */
typealias BufferedEntry = PageViewData

/** A page-view event that kind 27 drops. */
object IgnoredEntry : PageViewEntry
