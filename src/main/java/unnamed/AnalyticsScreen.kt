package unnamed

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
