/*
 * Analytics events of the contents detail screen, all sent under PlayerScreen. Classes carry the
 * clicked content or band details, and objects mark taps and entries that carry no data.
 */
package unnamed

/** Events of the contents detail screen. */
sealed class ContentsDetailEvent : AnalyticsTrackEvent(PlayerScreen)

class ContentsDetailEnter(val content: EventContent) : ContentsDetailEvent()

/**
 * wished is the wish state that the click is logged with.
 */
class ContentsWishClick(val content: EventContent, val wished: Boolean) : ContentsDetailEvent()

class TvingTalkClick(val content: EventContent) : ContentsDetailEvent()

class FanTalkClick(val content: EventContent) : ContentsDetailEvent()

class ContentsShareClick(val content: EventContent) : ContentsDetailEvent()

class ContentsClick(val content: EventContent) : ContentsDetailEvent()

class ContentsDownloadClick(val content: EventContent) : ContentsDetailEvent()

class PlayContinueClick(val playContinue: Boolean) : ContentsDetailEvent()

class SeasonInfoClick(val seasonInfo: String?) : ContentsDetailEvent()

/**
 * A band click logs only the band name and price type, with no EventContent.
 */
class BandContentsClick(val bandName: String?, val priceType: String?) : ContentsDetailEvent()

/**
 * A ranking click logs the band, the clicked content's code, title and rank, and its media and
 * price types. Every field is nullable, so the click can still be logged when details are missing.
 */
class RankContentsClick(
    val bandName: String?,
    val clkCode: String?,
    val clkTitle: String?,
    val clkRank: Int?,
    val mediaType: String?,
    val priceType: String?,
) : ContentsDetailEvent()

class RecommendContentsClick(val bandName: String?, val content: EventContent) : ContentsDetailEvent()

class RelatedContentsClick(val bandName: String?, val content: EventContent) : ContentsDetailEvent()

/**
 * The content plus its genre and program title. The keyword click below repeats these fields.
 */
class ContentsDescriptionClick(
    val content: EventContent,
    val genreCode: String?,
    val genreName: String?,
    val programTitle: String?,
) : ContentsDetailEvent()

/**
 * The description click's fields, plus the keyword's category and value.
 */
class ContentsKeywordClick(
    val content: EventContent,
    val genreCode: String?,
    val genreName: String?,
    val programTitle: String?,
    val keywordCategory: String?,
    val keywordValue: String?,
) : ContentsDetailEvent()

/**
 * These taps and entries carry no data, so each is a single shared object.
 */
object RecentOrderClick : ContentsDetailEvent()

object EpisodeTabClick : ContentsDetailEvent()

object RecommendTabClick : ContentsDetailEvent()

object ClipTabClick : ContentsDetailEvent()

object ShortsTabClick : ContentsDetailEvent()

object AdultIdentificationPopupClick : ContentsDetailEvent()

object IdentificationEnterClick : ContentsDetailEvent()

object IdentificationCompleteEnter : ContentsDetailEvent()

object PixelNoPermissionAlertClick : ContentsDetailEvent()

object DetailSubscriptionClick : ContentsDetailEvent()
