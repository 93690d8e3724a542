/*
 * Models the live menu's analytics events as a sealed family over AnalyticsTrackEvent. Every
 * subclass supplies the menu referrer, the band event type and the more flag, then adds its own
 * click or impression fields. Six classes are fixed to LiveScreen. LiveContentsClick,
 * LiveBandContentsClick and LiveImpression take their screen from the caller and override it. The
 * two property builders pass a click's fields into RemoteConfig in fixed positions, with null, 0
 * or 0 in the slots these events do not fill. So both builders give the same layout for equal
 * field values.
 */
package unnamed

/** Events of the live menu; they share the referrer, the band event type and the more flag. */
sealed class LiveMenuEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen) {
    /**
     * Nullable like isMore and every subclass field except screen, so any of them may be absent
     * from a logged event; only eventType is required.
     */
    abstract val menuReferrer: String?
    abstract val eventType: BandType
    /**
     * A three-state flag: true, false, or null when not given.
     */
    abstract val isMore: Boolean?
}

/**
 * Logs a related-content click by its section order and the clicked code and title, with no menu
 * or category position.
 */
class RelatedContentClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val sectionOrder: Int?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

/**
 * Logs a share click with the menu and category positions, the view type, and the clicked code and
 * title.
 */
class LiveShareClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

/**
 * Has the same position fields as LiveShareClick but no clicked code or title, so a schedule click
 * is logged by position and view type only.
 */
class LiveScheduleClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
) : LiveMenuEvent(LiveScreen)

/**
 * Adds only the clicked code and title to the shared fields.
 */
class NextScheduleClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

/**
 * Adds the schedule's referrer and type to the clicked code and title.
 */
class DetailScheduleClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val scheduleReferrer: String?,
    val scheduleType: String?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

/**
 * Logs a bookmark click by position and view type. isMoreView is a field separate from the
 * inherited isMore, so both are logged, along with the carried bookmark state.
 */
class ContentsBookmarkClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val isMoreView: Boolean?,
    val clkCode: String?,
    val clkTitle: String?,
    val isBookmarked: Boolean?,
) : LiveMenuEvent(LiveScreen)

/** A content click on a live band, with the band and the live menu position it was in. */
class LiveContentsClick(
    override val screen: LayoutOwner,
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentsType: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val sectionOrder: Int?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsGenre: String?,
    val contentsMediaType: String?,
    val contentsPricingType: String?,
) : LiveMenuEvent(screen)

/** A content click on a live band of the band list; the same fields as [LiveContentsClick]. */
class LiveBandContentsClick(
    override val screen: LayoutOwner,
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentsType: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val sectionOrder: Int?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsGenre: String?,
    val contentsMediaType: String?,
    val contentsPricingType: String?,
) : LiveMenuEvent(screen)

/**
 * The impression form of LiveContentsClick. It has the same band and position fields, but its
 * per-content fields are lists instead of single values, and no property builder here reads it.
 */
class LiveImpression(
    override val screen: LayoutOwner,
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentsType: String?,
    val bandModel: String?,
    val abtestGroup: String?,
    val sectionOrder: Int?,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val contentsRanks: List<Int>?,
    val contentsCodes: List<String>?,
    val contentsTitles: List<String>?,
    val contentsGenres: List<String>?,
    val contentsMediaTypes: List<String>?,
    val contentsPricingTypes: List<String>?,
) : LiveMenuEvent(screen)

/** The ranking log fields of a content click on a live band. */
fun liveContentsClickProperties(e: LiveContentsClick): ContentProperties = RemoteConfig(
    e.screen, e.menuReferrer, e.eventType, e.isMore, null, null, e.bandType, e.bandRank, null, e.bandName,
    e.bandCode, null, e.contentsType, e.bandModel, e.abtestGroup, e.sectionOrder,
    e.menuName, e.menuOrder, e.categoryName, e.categoryOrder, e.viewType,
    null, null, null, null, null, null, null, null, null, null,
    e.contentsRank, e.contentsCode, e.contentsTitle, null, null, e.contentsGenre, e.contentsMediaType,
    e.contentsPricingType, null, 0, 0)

/** The ranking log fields of a content click on a live band of the band list. */
fun liveBandContentsClickProperties(e: LiveBandContentsClick): ContentProperties = RemoteConfig(
    e.screen, e.menuReferrer, e.eventType, e.isMore, null, null, e.bandType, e.bandRank, null, e.bandName,
    e.bandCode, null, e.contentsType, e.bandModel, e.abtestGroup, e.sectionOrder,
    e.menuName, e.menuOrder, e.categoryName, e.categoryOrder, e.viewType,
    null, null, null, null, null, null, null, null, null, null,
    e.contentsRank, e.contentsCode, e.contentsTitle, null, null, e.contentsGenre, e.contentsMediaType,
    e.contentsPricingType, null, 0, 0)
