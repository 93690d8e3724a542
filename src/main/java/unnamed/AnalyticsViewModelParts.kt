package unnamed

import java.net.URLEncoder

/** A state of the catalogue screen that AnalyticsViewModel holds and logs (its first one is [InitialScreenState]). */
interface AnalyticsLogState

/** Start loading the screen state (sent once when the view model is built). */
object InitIntent : ShareEvent

/** The screen was closed: logged as [ScreenClosedEvent]. */
object CloseIntent : ShareEvent

/** The screen is showing [state]; a [BandItemState] is logged as a band click. */
class StateReadyIntent(val state: AnalyticsLogState?) : ShareEvent

/** The screen an analytics log is sent from. */
data class ScreenEventContext(val context: ProgramType)

/** Where a band sits on the screen. */
data class BandPosition(
    val bandId: String?,
    val rowIndex: Int,
    val columnIndex: Int,
    val bandTitle: String?,
    val bandTemplate: String?,
    val bandCode: String?,
)

/** One content of a band. */
data class BandContentItem(
    val categoryCode: String?,
    val contentCode: String?,
    val contentId: String?,
    val contentTitle: String?,
    val isFree: Boolean,
    val label: com.ralromex.core.domain.home.model.LabelVo,
)

/** A content of a band that the user picked. */
data class BandItemState(val band: BandPosition, val content: BandContentItem) : AnalyticsLogState

/** The screen was closed; [flags] as the caller sends them. */
data class ScreenClosedEvent(val screen: ProgramType, val flags: Int)

/** A share of the item titled [itemTitle]. */
data class ItemClickEvent(val context: ProgramType, val itemTitle: String)

/** A click on a band's content, with the band's place (one-based row and column) and the content's labels. */
data class BandClickEvent(
    val screen: ProgramType,
    val menuReferrer: String?,
    val clickCode: String?,
    val isFree: Boolean,
    val bandId: String?,
    val bandRow: Int,
    val bandColumn: Int,
    val categoryCode: String?,
    val contentId: String?,
    val contentCode: String?,
    val bandTitle: String?,
    val encodedCategory: String,
    val bandTemplate: String?,
    val bandCode: String?,
    val abTestGroup: String?,
    val clickCount: String,
    val contentTitle: String?,
    val isNew: Boolean,
    val isExclusive: Boolean,
    val isLive: Boolean,
    val extra: String?,
)

/** Log value encoding: URL-encoded UTF-8. */
object AnalyticsFormat {
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
