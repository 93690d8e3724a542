package unnamed

import java.util.Locale

/*
 * The analytics events that AmplitudeEventCollector names and sends, and the screens they name.
 * Events that carry no data are objects; each group's screen is the screen it is sent from
 * unless the event names one.
 */

/** The screens that analytics events name; the name is sent as home_type. */
sealed class AnalyticsScreen(name: String) : LayoutOwner(name)

object OnboardingScreen : AnalyticsScreen("onboarding")
object SelectLoginTypeScreen : AnalyticsScreen("select_login_type")
object LoginScreen : AnalyticsScreen("login")
object SignupScreen : AnalyticsScreen("signup")
object HomeScreen : AnalyticsScreen("home")
object EntertainmentScreen : AnalyticsScreen("entertainment")
object SeriesScreen : AnalyticsScreen("series")
object MovieScreen : AnalyticsScreen("movie")
object LiveScreen : AnalyticsScreen("live")
object MoreViewScreen : AnalyticsScreen("more_view")
object BannerListScreen : AnalyticsScreen("banner_list")
object CategoryScreen : AnalyticsScreen("category")
object AnimationScreen : AnalyticsScreen("animation")
object DramaScreen : AnalyticsScreen("drama")
object NewsScreen : AnalyticsScreen("news")
object SportsScreen : AnalyticsScreen("sports")
object BandScreen : AnalyticsScreen("band")
object IdentificationScreen : AnalyticsScreen("identification")
object ProfileScreen : AnalyticsScreen("profile")
object SearchScreen : AnalyticsScreen("search")
object LiveTvScreen : AnalyticsScreen("live_tv")
object TvScheduleScreen : AnalyticsScreen("tv_schedule")
object TvScreen : AnalyticsScreen("tv")
object ChannelScreen : AnalyticsScreen("channel")
object ChannelDetailScreen : AnalyticsScreen("channel_detail")
object DownloadScreen : AnalyticsScreen("download")
object SessionStartScreen : AnalyticsScreen("session_start")
object HistoryScreen : AnalyticsScreen("history")
object WatchHistoryScreen : AnalyticsScreen("watch_history")
object PurchaseHistoryScreen : AnalyticsScreen("purchase_history")
object WishHistoryScreen : AnalyticsScreen("wish_history")
object RequestHistoryScreen : AnalyticsScreen("request_history")
object AlarmHistoryScreen : AnalyticsScreen("alarm_history")
object MyScreen : AnalyticsScreen("my")
object MyCashScreen : AnalyticsScreen("my_cash")
object MySubscriptionScreen : AnalyticsScreen("my_subscription")
object MySettingsScreen : AnalyticsScreen("my_settings")
object EditProfileScreen : AnalyticsScreen("edit_profile")
object WebViewScreen : AnalyticsScreen("webview")
object AppStartScreen : AnalyticsScreen("app_start")
object ShortsScreen : AnalyticsScreen("shorts")
object ShortDramaScreen : AnalyticsScreen("short_drama")
object SplashScreen : AnalyticsScreen("splash")
object PlayerScreen : AnalyticsScreen("player")

/** A screen opened from a deep link; the link is kept, the screen is not reported. */
class DeepLinkScreen(val link: String?) : AnalyticsScreen("deep_link")

class EnterScreenEvent(override val screen: AnalyticsScreen) : AnalyticsTrackEvent(screen)

class LoginCompleteTvEvent(
    val loginType: String?,
    val homeType: String?,
    val authgateTrigger: String?,
    val isLoginGate: Boolean?,
    val isSubscriptionGate: Boolean?,
    val programCode: String?,
    val programTitle: String?,
) : AnalyticsTrackEvent(LoginScreen)

sealed class AccountMismatchEvent : AnalyticsTrackEvent(LoginScreen)
object AccountMismatchEnter : AccountMismatchEvent()
class AccountMismatchClick(val confirmed: Boolean) : AccountMismatchEvent()

sealed class SignupFlowEvent : AnalyticsTrackEvent(SignupScreen)
object OnboardingStartClick : SignupFlowEvent()
object NaverIdClick : SignupFlowEvent()
object KakaoIdClick : SignupFlowEvent()
object FacebookIdClick : SignupFlowEvent()
object TwitterIdClick : SignupFlowEvent()
object AppleIdClick : SignupFlowEvent()
object SignupTvingEnter : SignupFlowEvent()
object SignupPopupEnter : SignupFlowEvent()
object SignupPhoneEnter : SignupFlowEvent()
object SignupIdEnter : SignupFlowEvent()
object SignupPwEnter : SignupFlowEvent()
object SignupEmailEnter : SignupFlowEvent()
object SignupSubscriptionClick : SignupFlowEvent()
object SignupDoingNextClick : SignupFlowEvent()

sealed class ContinueEvent(val content: EventContent) : AnalyticsTrackEvent(PlayerScreen)
class ContinueClick(content: EventContent) : ContinueEvent(content)
class ContinueExitClick(content: EventContent) : ContinueEvent(content)

class BandMoreViewClick(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandModel: String?,
    val abtestGroup: String?,
) : AnalyticsTrackEvent(screen)

/** Events of the contents detail screen. */
sealed class ContentsDetailEvent : AnalyticsTrackEvent(PlayerScreen)
class ContentsDetailEnter(val content: EventContent) : ContentsDetailEvent()
class ContentsWishClick(val content: EventContent, val wished: Boolean) : ContentsDetailEvent()
class TvingTalkClick(val content: EventContent) : ContentsDetailEvent()
class FanTalkClick(val content: EventContent) : ContentsDetailEvent()
class ContentsShareClick(val content: EventContent) : ContentsDetailEvent()
class ContentsClick(val content: EventContent) : ContentsDetailEvent()
class ContentsDownloadClick(val content: EventContent) : ContentsDetailEvent()
class PlayContinueClick(val playContinue: Boolean) : ContentsDetailEvent()
class SeasonInfoClick(val seasonInfo: String?) : ContentsDetailEvent()
class BandContentsClick(val bandName: String?, val priceType: String?) : ContentsDetailEvent()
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
class ContentsDescriptionClick(
    val content: EventContent,
    val genreCode: String?,
    val genreName: String?,
    val programTitle: String?,
) : ContentsDetailEvent()
class ContentsKeywordClick(
    val content: EventContent,
    val genreCode: String?,
    val genreName: String?,
    val programTitle: String?,
    val keywordCategory: String?,
    val keywordValue: String?,
) : ContentsDetailEvent()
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

/** Where a rating was offered, and what the user did with it. */
enum class RatingEntryPoint(val value: String) { PLAYER("player"), DETAIL("detail") }
enum class RatingAction(val value: String) { RATE("rate"), CHANGE("change"), DELETE("delete") }

sealed class RatingEvent(val entryPoint: RatingEntryPoint, val content: EventContent) : AnalyticsTrackEvent(PlayerScreen)
class RatingClick(
    entryPoint: RatingEntryPoint,
    content: EventContent,
    val action: RatingAction,
    val ratingValue: Int?,
    val prevRatingValue: Int?,
) : RatingEvent(entryPoint, content)
class RatingImpression(
    entryPoint: RatingEntryPoint,
    content: EventContent,
    val hasRating: Boolean?,
    val isEligible: Boolean?,
    val ineligibleReason: String?,
) : RatingEvent(entryPoint, content)

/** Events of the player. */
sealed class PlayerAnalyticsEvent : AnalyticsTrackEvent(PlayerScreen)
class PlayerContentsPlay(
    val content: EventContent,
    val homeType: String,
    val bandRank: Int,
    val bandModel: String?,
    val abtestGroup: String?,
    val defaultYn: String?,
) : PlayerAnalyticsEvent()
class PipClick(val content: EventContent) : PlayerAnalyticsEvent()
class CurtainCallClick(val content: EventContent) : PlayerAnalyticsEvent()
class SubtitleAudioClick(val content: EventContent) : PlayerAnalyticsEvent()
class SubtitleClick(val content: EventContent) : PlayerAnalyticsEvent()
class AudioClick(val content: EventContent) : PlayerAnalyticsEvent()
class EpisodeListClick(val content: EventContent) : PlayerAnalyticsEvent()
class EpisodeListDetailClick(val content: EventContent) : PlayerAnalyticsEvent()
class PlayerTvingTalkClick(val content: EventContent) : PlayerAnalyticsEvent()
class AllChannelClick(val content: EventContent) : PlayerAnalyticsEvent()
class SkipOpeningClick(val content: EventContent) : PlayerAnalyticsEvent()
class SkipOpeningMidClick(val content: EventContent) : PlayerAnalyticsEvent()
class NextEpisodeMenuClick(val content: EventContent) : PlayerAnalyticsEvent()
class AdMoreClick(val content: EventContent) : PlayerAnalyticsEvent()
class AdSkipClick(val content: EventContent) : PlayerAnalyticsEvent()
class MultiViewIconClick(val content: EventContent) : PlayerAnalyticsEvent()
class MultiViewClick(val content: EventContent) : PlayerAnalyticsEvent()
class SubtitleDetailClick(val content: EventContent, val subtitle: String?) : PlayerAnalyticsEvent()
class SubtitleSizeClick(val content: EventContent, val size: String?) : PlayerAnalyticsEvent()
class AudioDetailClick(val content: EventContent, val audio: String?) : PlayerAnalyticsEvent()
class PlayAllView(val content: EventContent, val isAvod: Boolean) : PlayerAnalyticsEvent()
class BingePlayOffClick(val bingePlay: Boolean) : PlayerAnalyticsEvent()
class MultiViewWatchClick(val content: EventContent, val watchCount: Int?, val focus: String?) : PlayerAnalyticsEvent()
class PlayerGoalIconClick(val content: EventContent, val gameCode: String?) : PlayerAnalyticsEvent()
class ContentsGoalClick(val content: EventContent, val gameCode: String?) : PlayerAnalyticsEvent()
class UpsellingClick(val content: EventContent, val moveToUpselling: Boolean) : PlayerAnalyticsEvent()
class ProgressBarClick(val mediaType: String?) : PlayerAnalyticsEvent()
object PlayerChromecastClick : PlayerAnalyticsEvent()
object LockClick : PlayerAnalyticsEvent()
object UnlockClick : PlayerAnalyticsEvent()
object DragClick : PlayerAnalyticsEvent()
object DoubleTabClick : PlayerAnalyticsEvent()
object LightClick : PlayerAnalyticsEvent()

/** The plan and the feature an upselling prompt offers. */
sealed class UpsellingPlan
object FreePlan : UpsellingPlan()
object AvodPlan : UpsellingPlan()
object BasicPlan : UpsellingPlan()

sealed class UpsellingFeature
object PaidContentsFeature : UpsellingFeature()
object TimeMachineFeature : UpsellingFeature()
object HighPixelFeature : UpsellingFeature()
object QuickVodFeature : UpsellingFeature()
object DownloadFeature : UpsellingFeature()
object PipFeature : UpsellingFeature()
object MirroringFeature : UpsellingFeature()
object ChromecastFeature : UpsellingFeature()

/** Band events of the bottom menu; they share the band and search fields. */
sealed class BottomMenuBandEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen) {
    abstract val eventType: BandType
    abstract val bandType: String?
    abstract val bandRank: Int?
    abstract val bandName: String?
    abstract val bandCode: String?
    abstract val abtestGroup: String?
    abstract val schType: String?
    abstract val schFunnel: String?
    abstract val schKeyword: String?
    abstract val schKeywordSetName: String?
    abstract val schModel: String?
    abstract val schRecModel: String?
    abstract val schCollection: String?
}

class BottomMenuContentsClick(
    override val screen: LayoutOwner,
    override val eventType: BandType,
    override val bandType: String?,
    override val bandRank: Int?,
    val bandSize: Int?,
    override val bandName: String?,
    override val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    override val abtestGroup: String?,
    override val schType: String?,
    override val schFunnel: String?,
    override val schKeyword: String?,
    override val schKeywordSetName: String?,
    override val schModel: String?,
    override val schRecModel: String?,
    override val schCollection: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsChannel: String?,
    val contentsGenre: String?,
    val contentsMediaType: String?,
    val priceType: String?,
    val productType: String?,
    val purchaseType: String?,
) : BottomMenuBandEvent(screen)

class BottomMenuImpression(
    override val screen: LayoutOwner,
    override val eventType: BandType,
    override val bandType: String?,
    override val bandRank: Int?,
    val bandSize: Int?,
    override val bandName: String?,
    override val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    override val abtestGroup: String?,
    override val schType: String?,
    override val schFunnel: String?,
    override val schKeyword: String?,
    override val schKeywordSetName: String?,
    override val schModel: String?,
    override val schRecModel: String?,
    override val schCollection: String?,
    val contentsRanks: List<Int>?,
    val contentsCodes: List<String>?,
    val contentsTitles: List<String>?,
    val contentsImages: List<String>?,
    val contentsChannels: List<String>?,
    val contentsGenres: List<String>?,
    val contentsMediaTypes: List<String>?,
    val contentsPricingTypes: List<String>?,
) : BottomMenuBandEvent(screen)

/** Events of the live menu; they share the referrer, the band event type and the more flag. */
sealed class LiveMenuEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen) {
    abstract val menuReferrer: String?
    abstract val eventType: BandType
    abstract val isMore: Boolean?
}

class RelatedContentClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val sectionOrder: Int?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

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

class NextScheduleClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

class DetailScheduleClick(
    override val menuReferrer: String?,
    override val eventType: BandType,
    override val isMore: Boolean?,
    val scheduleReferrer: String?,
    val scheduleType: String?,
    val clkCode: String?,
    val clkTitle: String?,
) : LiveMenuEvent(LiveScreen)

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

/** Events of the download list. */
sealed class DownloadAnalyticsEvent : AnalyticsTrackEvent(DownloadScreen)
class DownloadListContentsClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadPlayClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadRestartClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadCancelClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadDeleteClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadPauseClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadExtensionClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadCompleteClick(val content: EventContent) : DownloadAnalyticsEvent()
class DownloadErrorClick(val content: EventContent, val errorMessage: String?) : DownloadAnalyticsEvent()
object DownloadRecommendClick : DownloadAnalyticsEvent()

/** Events of the history screens. */
sealed class HistoryEvent(screen: LayoutOwner = HistoryScreen) : AnalyticsTrackEvent(screen)
class HistoryContentsClick(val content: EventContent) : HistoryEvent()
class HistoryWishClick(val content: EventContent, val wished: Boolean) : HistoryEvent()
class HistoryShareClick(val content: EventContent) : HistoryEvent()
class HistoryMoreViewClick(override val screen: LayoutOwner) : HistoryEvent(screen)
object DownloadHistoryClick : HistoryEvent()

/** Events of the my page and its settings. */
sealed class MyPageEvent : AnalyticsTrackEvent(MyScreen)
class MyServiceAlarmClick(val pushSettings: PushSettings) : MyPageEvent()
class MyNetworkSettingClick(val enabled: Boolean) : MyPageEvent()
class MyLivePreviewSettingClick(val enabled: Boolean) : MyPageEvent()
class MyWifiDownloadClick(val enabled: Boolean) : MyPageEvent()
object MySettingClick : MyPageEvent()
object MySubscriptionClick : MyPageEvent()
object MyManageSubscriptionClick : MyPageEvent()
object MyCashClick : MyPageEvent()
object MySubscriptionEnter : MyPageEvent()
object MyInquiryHistoryClick : MyPageEvent()
object MyInformationEditClick : MyPageEvent()
object MyAnnouncementClick : MyPageEvent()
object MyEventClick : MyPageEvent()
object MyHelpClick : MyPageEvent()
object MyLogoutClick : MyPageEvent()
object MyReturnClick : MyPageEvent()
object MyReturnOneClick : MyPageEvent()
object MyDownloadClick : MyPageEvent()
object MyAddProfileClick : MyPageEvent()
object MyAddAccountClick : MyPageEvent()
object MyFaqClick : MyPageEvent()
object MyPersonalRequestClick : MyPageEvent()
object MyCancelNextPayClick : MyPageEvent()
object MyRequestHistoryClick : MyPageEvent()
object MyPolicyClick : MyPageEvent()
object MyLoginListClick : MyPageEvent()
object MyReservationAlarmClick : MyPageEvent()
object MyLikeAlarmClick : MyPageEvent()
object MyContentsClick : MyPageEvent()

class ShareClickEvent(override val screen: LayoutOwner, val titleName: String?) : AnalyticsTrackEvent(screen)

object ChromecastClick : AnalyticsTrackEvent(HomeScreen)

/** The app's own (native) pop-ups. */
sealed class NativePopupEvent : AnalyticsTrackEvent(HomeScreen)
object NativePopupEnter : NativePopupEvent()
class NativePopupClick(
    val popupType: String?,
    val type: String?,
    val imageSequence: Int?,
    val imageUrl: String?,
    val pageUrl: String?,
    val popupCode: String?,
) : NativePopupEvent()

/** The night-time push consent pop-up and its result, and the alarm cancel pop-up. */
sealed class DarkAgreeEvent : AnalyticsTrackEvent(HomeScreen) {
    companion object {
        /** The pop-up click and the completion carry the user's choice as type. */
        @JvmStatic
        fun putEventProperties(map: LinkedHashMap<String, Any?>, event: DarkAgreeEvent) {
            when (event) {
                is DarkAgreePopupClick -> AnalyticsParams.putParamValue(map, "type", event.type, false)
                is DarkAgreeCompleteEnter -> AnalyticsParams.putParamValue(map, "type", event.type, false)
                DarkAgreePopupEnter, AlarmCancelPopupEnter -> {}
            }
        }
    }
}
object DarkAgreePopupEnter : DarkAgreeEvent()
class DarkAgreePopupClick(val type: String?) : DarkAgreeEvent()
class DarkAgreeCompleteEnter(val type: String?) : DarkAgreeEvent()
object AlarmCancelPopupEnter : DarkAgreeEvent()

/** Events of the home-screen widget. */
sealed class WidgetEvent : AnalyticsTrackEvent(AppStartScreen)
object WidgetInstall : WidgetEvent()
object WidgetDelete : WidgetEvent()
object WidgetRefreshClick : WidgetEvent()
class WidgetContentsClick(val content: EventContent, val contentsSequence: Int?) : WidgetEvent()

class SpecialEnterEvent(val enterCode: String?) : AnalyticsTrackEvent(HomeScreen)

/** A team of a vote band, by code and title. */
class VoteTeam(val code: String?, val title: String?)

enum class VoteFailReason { NONE, NOT_LOGGED_IN, ALREADY_VOTED, CLOSED, ERROR }

/** Events of a vote band. */
sealed class VoteEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)
class VoteImpression(
    val targetScreen: LayoutOwner,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val league: String?,
    val teams: List<VoteTeam>,
) : VoteEvent(targetScreen)
class VoteContentsClick(
    val targetScreen: LayoutOwner,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val league: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
) : VoteEvent(targetScreen)
class VoteInfoClick(screen: LayoutOwner, val serviceType: String?) : VoteEvent(screen)
class VotePickClick(
    screen: LayoutOwner,
    val serviceType: String?,
    val teamName: String?,
    val teamRank: Int?,
    val isSelected: Boolean,
) : VoteEvent(screen)
class VoteSubmitClick(
    screen: LayoutOwner,
    val serviceType: String?,
    val selectedTeams: List<String>?,
    val isVoted: Boolean,
    val failReason: VoteFailReason,
) : VoteEvent(screen)
class VoteLoginClick(screen: LayoutOwner, val serviceType: String?) : VoteEvent(screen)

/** An item of a schedule band, by rank, code, title and genre. */
class ScheduleBandItem(val rank: Int?, val code: String?, val title: String?, val genre: String?)

/** Events of the daily and weekly schedule bands. */
sealed class ScheduleBandEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)
class ScheduleBandImpression(
    val targetScreen: LayoutOwner,
    val isWeekly: Boolean,
    val league: String,
    val leagueDetail: String?,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandSubCode: String?,
    val items: List<ScheduleBandItem>,
) : ScheduleBandEvent(targetScreen)
class ScheduleContentsClick(
    val targetScreen: LayoutOwner,
    val isWeekly: Boolean,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bandSubCode: String?,
    val contentsType: String?,
    val scheduleType: String?,
    val contentsRank: Int?,
    val contentsCode: String?,
    val contentsTitle: String?,
    val contentsMediaType: String?,
) : ScheduleBandEvent(targetScreen)
class WeeklyScheduleContentsClick(
    val targetScreen: LayoutOwner,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentsTitle: String?,
) : ScheduleBandEvent(targetScreen)
class ScheduleMoreViewClick(
    val targetScreen: LayoutOwner,
    val league: String,
    val bandRank: Int?,
    val bandSize: Int?,
    val bandName: String?,
    val bandCode: String?,
    val scheduleType: String?,
    val contentsMediaType: String?,
) : ScheduleBandEvent(targetScreen)
class ScheduleMoreViewEnter(screen: LayoutOwner, val serviceType: String?) : ScheduleBandEvent(screen)
class ScheduleLiveReservationClick(
    screen: LayoutOwner,
    val programCode: String?,
    val programTitle: String?,
) : ScheduleBandEvent(screen)

/** Events of the shorts screen. */
sealed class ShortsEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)
/** Shorts events about one short. */
sealed class ShortsContentEvent(screen: LayoutOwner, val content: ShortsEventContent) : ShortsEvent(screen)
class ShortsPlay(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsEnd(screen: LayoutOwner, content: ShortsEventContent, val duration: Int?, val overPercentage: Int?) :
    ShortsContentEvent(screen, content)
class ShortsParentContentsClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsProgressBarClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsUpsellingClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsBookmarkClick(screen: LayoutOwner, content: ShortsEventContent, val bookmarked: Boolean) :
    ShortsContentEvent(screen, content)
class ShortsShareClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsLikeClick(screen: LayoutOwner, content: ShortsEventContent, val liked: Boolean) :
    ShortsContentEvent(screen, content)
class ShortsAdMoreClick(screen: LayoutOwner, content: ShortsEventContent) : ShortsContentEvent(screen, content)
class ShortsChainEnd(screen: LayoutOwner, content: ShortsEventContent, val duration: Long?, val completeCount: Int?) :
    ShortsContentEvent(screen, content)
class ShortsCategoryClick(screen: LayoutOwner, val category: ShortsCategory) : ShortsEvent(screen)

/** Events of the short-drama screen. */
sealed class ShortDramaEvent(screen: LayoutOwner) : AnalyticsTrackEvent(screen)
/** Short-drama events about one episode. */
sealed class ShortDramaContentEvent(
    screen: LayoutOwner,
    val serviceType: String?,
    val episode: ShortDramaEventContent,
) : ShortDramaEvent(screen)

/** The step of a move to another episode. */
enum class ShortDramaMoveStep(val value: String) { PREVIOUS("prev"), NEXT("next") }

class ShortDramaPlay(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaEnd(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent, val duration: Long?) :
    ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaEpisodeListDetailClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaFavoriteClick(
    screen: LayoutOwner,
    serviceType: String?,
    episode: ShortDramaEventContent,
    val favorite: Boolean,
) : ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaShareClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaSubtitleClick(screen: LayoutOwner, serviceType: String?, episode: ShortDramaEventContent) :
    ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaMoveEpisodeClick(
    screen: LayoutOwner,
    serviceType: String?,
    episode: ShortDramaEventContent,
    val moveStep: ShortDramaMoveStep,
) : ShortDramaContentEvent(screen, serviceType, episode)
class ShortDramaEpisodeListClick(screen: LayoutOwner) : ShortDramaEvent(screen)
class ShortDramaEpisodeListEnter(screen: LayoutOwner) : ShortDramaEvent(screen)
class ShortDramaIdentificationEnter(screen: LayoutOwner) : ShortDramaEvent(screen)
class ShortDramaIdentificationComplete(screen: LayoutOwner) : ShortDramaEvent(screen)
class ShortDramaAdultPopupClick(screen: LayoutOwner) : ShortDramaEvent(screen)
class ShortDramaEnter(screen: LayoutOwner) : ShortDramaEvent(screen)

/** An impression of a banner band; the codes, titles and ranks run in parallel. */
open class BannerImpressionEvent(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val isMore: Boolean?,
    val bannerIsManual: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val bannerRanks: List<Int>?,
    val bannerCodes: List<String>?,
    val bannerTitles: List<String>?,
) : AnalyticsTrackEvent(screen)

/** The curtain-call banner's impression, with its type and whether it was the first one. */
class CurtainCallImpression(
    screen: LayoutOwner,
    menuReferrer: String?,
    isMore: Boolean?,
    bannerIsManual: Boolean?,
    bandType: String?,
    bandRank: Int?,
    bandName: String?,
    bandCode: String?,
    bannerRanks: List<Int>?,
    bannerCodes: List<String>?,
    bannerTitles: List<String>?,
    val curtaincallType: String?,
    val isFirstImpression: Boolean?,
) : BannerImpressionEvent(screen, menuReferrer, isMore, bannerIsManual, bandType, bandRank, bandName, bandCode,
    bannerRanks, bannerCodes, bannerTitles)

/** A click on a content of a band row. */
class ContentsRowClickEvent(
    override val screen: LayoutOwner,
    val menuReferrer: String?,
    val isMore: Boolean?,
    val bandType: String?,
    val bandRank: Int?,
    val bandName: String?,
    val bandCode: String?,
    val contentType: String?,
    val mediaType: String?,
    val clkRank: Int?,
    val clkCode: String?,
    val clkTitle: String?,
    val clkLinkUrl: String?,
    val contentsPricingType: String?,
) : AnalyticsTrackEvent(screen)

/** The splash ad and its end. */
sealed class SplashAdAnalyticsEvent : AnalyticsTrackEvent(SplashScreen)
class SplashAdEnter(val screenCode: String?, val splashTime: Long?) : SplashAdAnalyticsEvent()
class SplashAdEndEnter(val screenCode: String?, val splashTime: Long?) : SplashAdAnalyticsEvent()

/** The buttons of a live-commerce banner. */
enum class LiveCommerceButton(val value: String) { BANNER("banner"), BUY("buy"), CLOSE("close") }

class LiveCommerceClick(
    override val screen: LayoutOwner,
    val content: EventContent,
    val button: LiveCommerceButton,
) : AnalyticsTrackEvent(screen)

/** An event that a web page sent by name, for one analytics target. */
class WebViewEvent(
    val eventName: String,
    val params: Map<String, Any?>?,
    val target: AnalyticsTarget,
) : AnalyticsTrackEvent(WebViewScreen)

class LogoClickEvent(val eventLogo: Boolean) : AnalyticsTrackEvent(HomeScreen)

class ChannelClickEvent(val channelName: String?) : AnalyticsTrackEvent(LiveScreen)

/** Both strings null-safe and equal. */
fun textEquals(a: String?, b: String?): Boolean = a == b

/** The consume type of a content: a single purchase is "TVOD", anything else "NONE". */
fun contentsConsumeType(purchaseType: String?): String = if (textEquals(purchaseType, "single")) "TVOD" else "NONE"

/** The pricing type of a content: "FREE" for free contents, else the product type, else the price type. */
fun contentsPricingType(priceType: String?, productType: String?): String? = when {
    priceType.equals("free", ignoreCase = true) -> "FREE"
    !productType.isNullOrEmpty() -> productType.uppercase(Locale.ROOT)
    else -> priceType?.uppercase(Locale.ROOT)
}

/** The service type as the short-drama events send it: lower case. */
fun serviceTypeName(serviceType: String?): String? = serviceType?.lowercase(Locale.ROOT)

/** The play properties of a player's play event, from its content. */
fun playerContentsPlayProperties(event: PlayerContentsPlay): UnifiedPlayProperties {
    val content = event.content
    return UnifiedPlayProperties(
        homeType = event.homeType,
        mediaType = content.mediaType ?: "",
        channelCode = content.channelCode,
        channelName = content.channelName,
        programCode = content.programCode,
        mediaCode = content.mediaCode ?: "",
        programTitle = content.programTitle,
        genreCode = content.genreCode,
        genreName = content.genreName,
        clipType = content.mediaClipType,
        bandRank = event.bandRank,
        shortsCategory = null,
        representProgramCode = null,
        representGenreCode = null,
        representChannelCode = null,
        relatedProgramCodeList = null,
        groupCode = null,
        shortsGroupCnt = -1,
        shortsGroupOrder = -1,
        bandModel = event.bandModel,
        abtestGroup = event.abtestGroup,
        defaultYn = event.defaultYn,
        contentsPricingType = contentsPricingType(content.priceType, content.productType),
        contentsConsumeType = contentsConsumeType(content.purchaseType),
        sourcePageType = content.sourcePageType,
        serviceType = content.serviceType,
        sourceBandCode = content.sourceBandCode,
    )
}

/** The play properties of a short's play: the short is its own program and channel group. */
fun shortsPlayProperties(event: ShortsPlay): UnifiedPlayProperties {
    val content = event.content
    val hasGroup = content.groupCode.isNotEmpty()
    return UnifiedPlayProperties(
        event.screen.name.uppercase(Locale.ROOT), "SHORTS",
        content.representChannelCode.ifEmpty { null },
        content.representMediaCode.ifEmpty { null },
        content.code,
        content.programName,
        content.representCtgrCode.ifEmpty { null },
        content.contentSequence,
        content.category.ifEmpty { null },
        content.representMediaCode.ifEmpty { null },
        content.representCtgrCode.ifEmpty { null },
        content.representChannelCode.ifEmpty { null },
        content.relatedMediaCodeList.joinToString(",").ifEmpty { null },
        content.groupCode.ifEmpty { null },
        if (hasGroup) content.groupOrder else -1,
        if (hasGroup) content.groupCount else -1,
        content.bandModel, content.abTestGroup, null, content.sourcePageType, content.serviceType, 0)
}

/** The play properties of a short drama's episode. */
fun shortDramaPlayProperties(event: ShortDramaContentEvent): UnifiedPlayProperties {
    val episode = event.episode
    return UnifiedPlayProperties(
        episode.homeType ?: event.screen.name.uppercase(Locale.ROOT), "SHORT_DRAMA",
        null, episode.programCode, episode.code, episode.programName, null, episode.position,
        null, null, null, null, null, null, -1, -1,
        episode.bandModel, episode.abTestGroup, booleanParameterValue(episode.defaultYn), null,
        serviceTypeName(event.serviceType), 0)
}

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

/** The impression log fields of a banner band; a curtain call adds its type and first-impression flag. */
fun bannerImpressionProperties(e: BannerImpressionEvent): ContentProperties = ContentDetailModel(
    e.screen, e.menuReferrer, BandType.BAND, e.isMore, null, e.bannerIsManual, e.bandType, e.bandRank, null,
    e.bandName, e.bandCode, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    e.bannerRanks, e.bannerCodes, e.bannerTitles, null, null, null, null, null,
    (e as? CurtainCallImpression)?.curtaincallType, (e as? CurtainCallImpression)?.isFirstImpression, null, 0, 0)

/** The ranking log fields of a click on a band row's content. */
fun contentsRowClickProperties(e: ContentsRowClickEvent): ContentProperties = RemoteConfig(
    e.screen, e.menuReferrer, BandType.BAND, e.isMore, null, null, e.bandType, e.bandRank, null, e.bandName,
    e.bandCode, e.contentType, e.mediaType, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    e.clkRank, e.clkCode, e.clkTitle, null, null, null, e.clkLinkUrl, e.contentsPricingType, null, 0, 0)
