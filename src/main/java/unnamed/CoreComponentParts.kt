// The objects CoreComponent's own factory methods assemble (startupRepository, playerFeatureModule,
// profileRepository, searchRepository, homeInteractor, appInitializer, bandServices, communityRepository,
// downloadServices, the config readers). Each holds what the component hands it, in that order.
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.ralromex.core.account.data.remote.service.ProfileV1ApiService
import com.ralromex.core.data.remote.source.service.SearchApiService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

/** The device id as the app settings keep it. */
class DeviceIdReader(@JvmField val settings: AppSettings)

/** One of the app settings' values, chosen by kind. */
class SettingsReader(@JvmField val settings: AppSettings, @JvmField val kind: Int)

/** The startup data: the app's context, preferences, the I/O dispatcher, the device id and a settings value, the device's info. */
class StartupRepository(
    @JvmField val context: Context,
    @JvmField val preferences: PreferenceStore,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val deviceIdReader: DeviceIdReader,
    @JvmField val settingsReader: SettingsReader,
    @JvmField val deviceInfo: DeviceInfo,
)

/** The player's configuration sources: streams, device state, the event logger, the capture guard and the dispatchers. */
class PlayerConfigFactory(
    @JvmField val context: Context,
    @JvmField val streamSource: CachedStreamSource,
    @JvmField val deviceState: DeviceStateReporter,
    @JvmField val eventLogger: PlayerEventLogger,
    @JvmField val captureGuard: ScreenCaptureGuard,
    @JvmField val dispatchers: DispatcherConfig,
)

/** The player feature's parts: the configuration, playback reports, live status, ads and the quality logger; or the app's stores. */
class FeatureModule private constructor(@JvmField val parts: List<Any?>) {
    constructor(
        configFactory: PlayerConfigFactory,
        statsReporter: PlaybackStatsReporter,
        liveStatus: DefaultLiveStatusRepository,
        adTracker: AdTracker,
        eventLogger: PlayerEventLogger,
    ) : this(listOf(configFactory, statsReporter, liveStatus, adTracker, eventLogger))

    constructor(context: Context, preferences: PreferenceStore, analytics: AnalyticsEventCollector, downloadSettings: DownloadSettings) :
        this(listOf(context, preferences, analytics, downloadSettings))
}

/** Holds one feature value: a feature module, or the value set afterwards. */
class FeatureHolder() {
    @JvmField var value: Any? = null

    constructor(module: FeatureModule) : this() {
        value = module
    }
}

/** The largest number of items a list keeps. */
class ItemLimit(@JvmField val count: Int)

/** The recent search terms, as many as [limit] allows, in the app settings. */
class RecentSearchRepository(@JvmField val settings: AppSettings, @JvmField val limit: ItemLimit)

/** The profile's local parts: preferences, the analytics trackers, the Braze auth, AppsFlyer, push and the build config. */
class ProfileManager(
    @JvmField val preferences: PreferenceStore,
    @JvmField val analytics: AnalyticsEventCollector,
    @JvmField val hackle: HackleEventTracker,
    @JvmField val brazeAuth: BrazeAuthRepository,
    @JvmField val appsFlyer: AppsFlyerConfig,
    @JvmField val pushManager: DefaultPushManager,
    @JvmField val buildConfig: DefaultBuildConfigProvider,
)

/** The profile API and the runner its calls go through. */
class ProfileRemoteSource internal constructor(@JvmField val runner: ApiCallRunner, @JvmField internal val service: ProfileV1ApiService)

/** The preference store read through one of its adapters (by kind). */
class PreferenceAdapter(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int)

/** The search API and the runner its calls go through, set one after the other. */
class SearchRemoteSource {
    @JvmField var dataSource: ApiCallRunner? = null
    @JvmField var service: SearchApiService? = null
}

/** The app's preferences DataStore (binding 27): its values now and after each change. */
class PreferencesDataStoreRepository(@JvmField val dataStore: DataStore<Preferences>) {
    val data: Flow<Preferences> get() = dataStore.data

    companion object {
        /** The values of a store nothing was written to. */
        @JvmField val DEFAULT: Preferences = emptyPreferences()
    }
}

/** The theme the device's capabilities allow. */
class ThemeRepository(@JvmField val capabilities: DeviceCapabilityChecker)

/** The account's user info (by kind). */
class UserInfoUseCase(@JvmField val accountRepository: AccountRepository, @JvmField val kind: Int)

/** The account's profile. */
class UserProfileReader(@JvmField val accountRepository: AccountRepository)

/** The account's user info. */
class UserInfoLoader(@JvmField val accountRepository: AccountRepository)

/** Whether the user is signed in. */
class LoginStateChecker(@JvmField val loginStateProvider: LoginStateProvider)

/** The home screen's user data: user info, profile, two settings values and the login state. */
class HomeInteractor(
    @JvmField val userInfo: UserInfoUseCase,
    @JvmField val profile: UserProfileReader,
    @JvmField val firstSetting: SettingsReader,
    @JvmField val secondSetting: SettingsReader,
    @JvmField val loginState: LoginStateChecker,
)

/** Whether the stored login is still valid. */
class LoginStatusChecker(@JvmField val preferences: PreferenceStore, @JvmField val loginInfo: LoginInfoReader)

/** Clears the session on logout. */
class LogoutHandler(@JvmField val settings: AppSettings, @JvmField val loginStateProvider: LoginStateProvider)

/** Maps the network layer's failures to the app's error types (Fetch case 18): a request that got no answer, a server's error response. */
class ErrorMapper {
    /** A response error: the server's message, as the app's ServerException. */
    fun mapResponse(failure: Throwable): Throwable = ServerException(failure.message)

    companion object {
        /** A request that got no answer: a connection failure carrying its cause. */
        @JvmStatic
        fun mapRequest(failure: Throwable): Throwable = ConnectionException(failure.message, failure)
    }
}

/** Loads the ad configuration, refreshing the token when needed. */
class AdConfigLoader(@JvmField val errorMapper: ErrorMapper, @JvmField val tokenRefresher: AuthTokenRefresher)

/** The startup's work: crash reporting, login checks, the sync tasks, logout, the network log, ad config, settings and the request interceptor. */
class AppInitializer(
    @JvmField val crashReporter: CrashReporter,
    @JvmField val loginStatusChecker: LoginStatusChecker,
    @JvmField val dependencySync: SyncTask,
    @JvmField val logoutHandler: LogoutHandler,
    @JvmField val requestContextSync: SyncTask,
    @JvmField val userAgentSync: SyncTask,
    @JvmField val preferencesSync: SyncTask,
    @JvmField val networkLogger: NetworkLoggingInterceptor,
    @JvmField val adConfigLoader: AdConfigLoader,
    @JvmField val settings: AppSettings,
    @JvmField val requestInterceptor: RequestInterceptor,
)

/** The band (home) API's services: the remote source with the request context and image URLs and an inner group; or with ads and the device. */
class ServiceGroup private constructor(@JvmField val remote: HomeRemoteDataSourceImpl, @JvmField val parts: List<Any?>) {
    constructor(remote: HomeRemoteDataSourceImpl, requestContext: StoreHolder, imageUrls: ImageUrlBuilder, inner: ServiceGroup) :
        this(remote, listOf(requestContext, imageUrls, inner))

    constructor(remote: HomeRemoteDataSourceImpl, ads: AdRepository, device: DeviceInfo2, appInfo: AppInfoProvider, requestContext: StoreHolder) :
        this(remote, listOf(ads, device, appInfo, requestContext))
}

/** The community values kept in the preferences (by kind). */
class CommunityLocalSource(@JvmField val preferences: PreferenceStore, @JvmField val kind: Int)

/** The community data: the local values, the remote services (runner, V2, V3) and the request context. */
class CommunityRepository(@JvmField val local: CommunityLocalSource, @JvmField val remote: DependencyHolder, @JvmField val requestContext: StoreHolder)

/** The download settings kept in the preferences. */
class DownloadPreferences(@JvmField val preferences: PreferenceStore)

/** A configuration value source: the boot config, or one of the app settings' values (by kind). */
class ConfigReader private constructor(@JvmField val source: Any, @JvmField val kind: Int) {
    constructor(bootConfig: AppBootConfigRepository) : this(bootConfig as Any, -1)
    constructor(settings: AppSettings, kind: Int) : this(settings as Any, kind)
}

/** The installed app's version (CoreComponent.appVersionInfoProvider), from the device's package info. */
class AppVersionInfo(@JvmField val device: DeviceInfo) {
    fun versionName(): String = device.getVersionName()
    fun versionCode(): Int = device.getVersionCode()
}

/** The app update check (binding 246): the preferences, the update state and the installed version. */
class AppUpdateChecker(@JvmField val preferences: PreferenceStore, @JvmField val updateState: DiTypes.UpdateState, @JvmField val versionInfo: AppVersionInfo)

/** The players' playback rules (CoreComponent.playbackPolicyProvider); the player factory holds it, no rule is read yet. */
class DefaultPlaybackPolicy : PlaybackPolicy

/** The stream resolver's playback history (CoreComponent.playbackHistoryProvider); nothing is read from it yet. */
class DefaultPlaybackHistory : PlaybackHistory

/** The environment the version cache is built in (CoreComponent.versionStoreProvider). */
class DefaultVersionStore : VersionStore

/** The session's stored tokens (CoreComponent.tokenRepository), as the cast manager's and profile repository's token parts read them. */
class TokenRepository(@JvmField val tokens: LogHelper) {
    fun accessToken(): String = tokens.getAccessToken()
}

/** Supplies the session's access token (the cast manager's token callback, kind 2). */
class TokenSupplier(@JvmField val repository: TokenRepository, @JvmField val kind: Int) {
    fun get(): String = repository.accessToken()
}

/** The profile repository's token part (binding 128). */
class TokenRefresher(@JvmField val repository: TokenRepository)

/** The profile API and the runner its calls go through (CoreComponent.profileDataSource), as the profile screens' status reader takes it. */
class ProfileDataSource internal constructor(@JvmField val runner: ApiCallRunner, @JvmField internal val service: ProfileV1ApiService)

/** The account's profile status over the profile API (SwitchingProvider case 32, the view-model component's accountStatusReader()). */
class AccountStatusReader(@JvmField val source: ProfileDataSource)

/** The player's parts (the fragment component's binding 5, the player's playback coordinator): media setup, ads, views, preloads, audio focus, the log collector and the dispatchers. */
class PlaybackCoordinator(
    @JvmField val mediaSetup: Dispatcher2,
    @JvmField val adManager: PlayerConfig2,
    @JvmField val viewManager: PlayerViewManager,
    @JvmField val preloadManager: PreloadManager,
    @JvmField val audioFocusManager: AudioFocusManager,
    @JvmField val analyticsCollector: AnalyticsCollector,
    @JvmField val dispatchers: DispatcherProvider,
)
