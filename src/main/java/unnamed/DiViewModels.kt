package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/*
 * The view models (and view-model-scope parts) that SwitchingProvider builds and no file declared.
 * Each takes exactly the constructor arguments its SwitchingProvider case gathers, in that order.
 */

/** Case 0: the auth state for the screens that only watch sign-in (the app's AuthStateManager). */
class AuthStateManagerProvider(@JvmField val authStateManager: AuthStateManager) : ViewModel()

/** Case 7: the player session's playback settings (the DI's PlaybackSettings, DiTypes). */
class PlayerSessionProvider(@JvmField val playbackSettings: DiTypes.PlaybackSettings) : ViewModel()

/** Case 8: the video data screen: auth state, content repository, result mapper, page addresses and analytics. */
class VideoDataImpl(
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val resultMapper: PlayerResultMapper,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val analyticsTracker: AnalyticsTracker,
) : ViewModel()

/** Case 9: the device information screen (developer settings): app context, account status, preferences, developer config. */
class DeviceInfoViewModel(
    @JvmField val context: Context,
    @JvmField val accountStatusReader: AccountStatusReader,
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val developerConfiguration: DeveloperConfiguration,
) : ViewModel() {
    companion object
}

/** Case 13: a content list over the content loader; the list holder keeps the loaded items. */
class ContentListViewModel(
    @JvmField val multiTypeHolder: MultiTypeHolder,
    @JvmField val contentLoader: ContentLoader,
) : ViewModel()

/** Case 32: the profile chooser over the profile API's status reader. */
class ChooseProfileViewModel(@JvmField val accountStatusReader: AccountStatusReader) : ViewModel()

/** Case 35: the player's dialogs: the login preferences, the two player preference views and the device codes. */
class PlayerDialogViewModel(
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val playerPreferences: PlayerPreferences,
    @JvmField val playerPreferences2: PlayerPreferences,
    @JvmField val taggedWrapper: TaggedWrapper,
) : ViewModel()

/** Case 38: resolves the media URLs of the player and the downloads. */
class MediaUrlResolver(
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val downloadManagerListener: DownloadManagerListener,
    @JvmField val downloadStorage: DownloadSettings,
    @JvmField val keyFactory: KeyFactory,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val loginStateProvider: LoginStateProvider,
    @JvmField val userStateReader: UserStateReader,
    @JvmField val preferenceAccessor: PreferenceAccessor,
    @JvmField val mediaUrlBuilder: MediaUrlBuilder,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val mediaCache: MediaCache,
) : ViewModel()

/** Case 41: the episode download sheet: the cast state, the content repository, the coupons and the app's analytics collector. */
class EpisodeDownloadViewModel(
    @JvmField val castStateHolder: CastStateHolder,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val couponStore: CouponStore,
    analyticsEventCollector: javax.inject.Provider<AnalyticsEventCollector>,
) : ViewModel() {
    private val isOfflineState = MutableStateFlow<Boolean?>(null)
    private val programCodeState = MutableStateFlow<String?>(null)

    fun getIsOfflineState(): MutableStateFlow<Boolean?> = isOfflineState

    fun getProgramCodeState(): MutableStateFlow<String?> = programCodeState

    /** The episode download screen's event logs (always on: the screen has no event setting). */
    private val logger = EventSenderImpl(ReactionEventSettings(MutableStateFlow(true)), analyticsEventCollector)

    fun getLogger(): EventSenderImpl = logger
}

/** Case 43: the pre-release web page: page addresses, device codes, cast, analytics and the client identity. */
class PreReleaseWebViewModel(
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val castManagerHolder: CastManagerHolder,
    @JvmField val analyticsTracker: AnalyticsTracker,
    @JvmField val clientConfig: DiTypes.ClientConfig,
) : ViewModel()

/** Case 44: the additional pop-up (notification settings): page addresses, the setting's reader, writer and observer. */
class AdditionalPopupViewModel(
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val playerSettingReader: PlayerSettingReader,
    @JvmField val playerSettingWriter: PlayerSettingWriter,
    @JvmField val playerSettingObserver: PlayerSettingObserver,
    @JvmField val menuFormatter: MenuFormatter,
) : ViewModel()

/** Case 45: the player helper: player config, analytics, scheduled calls, logger, notifications and auth state. */
class PlayerHelperImpl(
    @JvmField val playerConfig: DiTypes.PlayerConfig,
    @JvmField val analyticsEventCollector: AnalyticsEventCollector,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val delegatingWrapper: DelegatingWrapper,
    @JvmField val authStateManager: AuthStateManager,
) : ViewModel()

/** Case 46: the player's meta info (session, theme, API runner, flags, keys, auth, media API, logger, ads). */
internal class PlayerMetaInfoImpl(
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val themeProvider: PlayerButtonState,
    @JvmField val serviceFactory: ApiCallRunner,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val keyFactory: KeyFactory,
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val mediaApi: DiTypes.MediaApi,
    @JvmField val analyticsLogger: AnalyticsLogger,
    @JvmField val adManager: AdManager,
) : ViewModel()

/** Case 47: the play queue over the channel store and the subscriptions. */
class TvingQueueHolderImpl(
    @JvmField val channelStore: ChannelStore,
    @JvmField val subscriptionManager: SubscriptionManager,
) : ViewModel()

/** Case 49: the favourites over the download records (ValueDelegate over the download DAO). */
class FavoriteViewModel(@JvmField val valueDelegate: ValueDelegate) : ViewModel()

/** Case 51: the membership screen. */
class MembershipViewModel(
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val throttler: Throttler,
    @JvmField val preferenceStore: PreferenceStore,
    @JvmField val developerConfiguration: DeveloperConfiguration,
    @JvmField val menuFormatter: MenuFormatter,
    @JvmField val requestRunner: RequestRunner,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val viewModelDeviceInfo: DeviceInfo,
    @JvmField val messageCenter: MessageCenter,
) : ViewModel()

/** Case 53: the shopping screen: its selections and orders over the content API, and the auth state. */
class ShoppingViewModel(
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val selectionFormatter: SelectionFormatter,
    @JvmField val orderLoader: OrderLoader,
    @JvmField val orderMapper: OrderMapper,
    @JvmField val orderLoader2: OrderLoader,
    @JvmField val orderMapper2: OrderMapper,
    @JvmField val selectionFormatter2: SelectionFormatter,
    @JvmField val authStateManager: AuthStateManager,
) : ViewModel()

/** Case 59: which page is showing: the page store's delegate, the program source and the page menu's holder. */
class CurrentPageTracker(
    @JvmField val delegatingWrapper: DelegatingWrapper,
    @JvmField val programSource: ProgramSource,
    @JvmField val managerHolder: ManagerHolder,
) : ViewModel() {
    @JvmField val currentPage = MutableStateFlow<Any?>(null)
}

/** Case 61: the main page's pop-ups over the web view pages' values; showPopUp() asks the page to show its pop-up. */
class PageViewModel(@JvmField val valueDelegate: ValueDelegate) : ViewModel() {
    @JvmField val popUpRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun showPopUp() {
        viewModelScope.launch { popUpRequests.emit(Unit) }
    }
}

/** Case 64: the redirect target the screens record (none until set). */
class RedirectTracker : ViewModel() {
    @JvmField val redirect = MutableStateFlow<String?>(null)
}

/** Case 68: the in-app web page (TvingWebActivity). */
class TvingWebViewModel(
    @JvmField val navigationRouter: NavigationRouter,
    @JvmField val taskScheduler: TaskScheduler,
    @JvmField val serviceCaller: CheckWhiteListUseCase,
    @JvmField val webUrlBuilder: WebUrlBuilder,
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val clientConfig: DiTypes.ClientConfig,
    @JvmField val webSessionManager: WebSessionManager,
    @JvmField val resultMapper: PlayerResultMapper,
    @JvmField val billingWebBridge: BillingWebBridge,
    @JvmField val keywordLoader: KeywordLoader,
    @JvmField val eventHandler: SuspendRunner,
    @JvmField val loginStateProvider: LoginStateProvider,
    @JvmField val serviceFactory: ApiCallRunner,
    @JvmField val playbackSettings: DiTypes.PlaybackSettings,
    @JvmField val adManager: AdManager,
) : ViewModel() {
    fun getClientConfig(): DiTypes.ClientConfig = clientConfig
}

/** The live channels the play queue offers (CoreComponent.channelStore); one per app. */
class ChannelStore(@JvmField val context: Context) {
    @JvmField val channels = MutableStateFlow<List<Any?>>(emptyList())
}

/**
 * The signed-in user's locally cached flags (LocalCache; CoreComponent.localCache), kept in the app's
 * preferences under a prefix. The flags belong to one user: a sync for another user, or a forced
 * one, drops the flags before the new owner is recorded.
 */
class PreferenceLocalCache(@JvmField val preferences: PreferenceStore) : LocalCache {
    override suspend fun putFlag(action: String, value: Boolean) {
        preferences.putValue(FLAG_PREFIX + action, value)
    }

    override suspend fun syncCache(userId: String, force: Boolean) {
        if (force || preferences.getString(OWNER_KEY, "") != userId) {
            preferences.getPreferences().all.keys.filter { it.startsWith(FLAG_PREFIX) }.forEach { preferences.remove(it) }
            preferences.putValue(OWNER_KEY, userId)
        }
    }

    override fun hidePinnedMessage(messageId: Long) = addId(HIDDEN_KEY, messageId)

    override fun reportMessage(messageId: Long) = addId(REPORTED_KEY, messageId)

    override fun getHiddenMessageIds(): List<Long> = ids(HIDDEN_KEY)

    override fun getReportedMessageIds(): List<Long> = ids(REPORTED_KEY)

    /** The ids stored under [key], comma-separated; a user change clears them with the other flags. */
    private fun ids(key: String): List<Long> =
        preferences.getString(key, "").split(',').mapNotNull { it.toLongOrNull() }

    private fun addId(key: String, messageId: Long) {
        synchronized(this) {
            val ids = ids(key)
            if (messageId !in ids) preferences.putValue(key, (ids + messageId).joinToString(","))
        }
    }

    companion object {
        const val HIDDEN_KEY = "LOCAL_CACHE_FLAG_hiddenPinnedMessageIds"
        const val REPORTED_KEY = "LOCAL_CACHE_FLAG_reportedMessageIds"
        const val FLAG_PREFIX = "LOCAL_CACHE_FLAG_"
        const val OWNER_KEY = "LOCAL_CACHE_USER_ID"
    }
}

/**
 * The DI's own types whose simple names the tree already uses for unrelated classes (a Compose
 * overscroll configuration is unnamed.PlaybackSettings). SwitchingProvider imports them by name.
 */
object DiTypes {
    /** The playback settings the view models take (CoreComponent.playbackSettings), over the app's preference store. */
    class PlaybackSettings(@JvmField val preferences: PreferenceStore) : UrlDecoder {
        /** The web player's default video poster: a blank (transparent) bitmap, made on first use. */
        override val poster: android.graphics.Bitmap? by lazy {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.TRANSPARENT) }
        }

        /** The signed-in session's headers a web page is loaded with (as SessionStore.buildWebHeaders), from the stored tokens. */
        override fun getHeaders(): Map<String, String> = webSessionHeaders(preferences)
    }

    /** The player helper's config (CoreComponent.playerConfig), over the app's preference store (a Compose dialog config is unnamed.PlayerConfig). */
    class PlayerConfig(@JvmField val preferences: PreferenceStore)

    /**
     * The session parts the activity's deep-link and pending-action handlers and the player's meta
     * info take (CoreComponent.sessionInfo(); a token record is unnamed.SessionInfo): the app's
     * permissions and the web view pages' values.
     */
    class SessionInfo(@JvmField val permissionManager: PermissionManager, @JvmField val pageStore: WebViewSettings)

    /**
     * The web pages' client settings (SwitchingProvider cases 25, 43 and 68): the player settings
     * (binding 21) the web views read, kind 1 (the app info's client identity is unnamed.ClientConfig).
     */
    class ClientConfig(@JvmField val playerSettings: PlayerSettings, @JvmField val kind: Int) : ContentUseCase

    /**
     * The player meta info's media API as SwitchingProvider case 46 assembles it (the Retrofit
     * media service is unnamed.MediaApi): the content repository and a request builder over the
     * HTTP client holder.
     */
    class MediaApi(@JvmField val contentRepository: ContentRepository, @JvmField val requestBuilder: HttpRequestBuilder)

    /** The app's flavor (its app id: tving, tstore, sapps ...) that the cast options pick their receiver by. */
    class AppFlavor(@JvmField val flavor: String)

    /**
     * The app update's state (binding 247, read by the update check, binding 246): the current
     * unnamed.UpdateState value, Initialized until the update is done.
     */
    class UpdateState {
        @JvmField val state = MutableStateFlow(unnamed.UpdateState.Initialized)
    }

    /**
     * The DI's data sources (CoreComponent; the media data source is androidx.media3's DataSource):
     * the account's local source over the preferences and their data store, its remote source over
     * the API call runner and the user API, and the DRM source over the background executor and the
     * talk session repository. Each constructor fills its own pair.
     */
    class DataSource private constructor(
        @JvmField val preferences: PreferenceStore?,
        @JvmField val dataStore: PreferencesDataStoreRepository?,
        @JvmField val apiCallRunner: ApiCallRunner?,
        internal val userService: com.ralromex.core.account.data.remote.service.UserV1ApiService?,
        @JvmField val executor: BackgroundExecutor?,
        @JvmField val sessionRepository: TvingTalkRepository?,
    ) {
        constructor(preferences: PreferenceStore, dataStore: PreferencesDataStoreRepository) :
            this(preferences, dataStore, null, null, null, null)

        internal constructor(apiCallRunner: ApiCallRunner, userService: com.ralromex.core.account.data.remote.service.UserV1ApiService) :
            this(null, null, apiCallRunner, userService, null, null)

        constructor(executor: BackgroundExecutor, sessionRepository: TvingTalkRepository) :
            this(null, null, null, null, executor, sessionRepository)
    }
}

/** DependencyFactory index 11's value: a composition local's default (no provider set). */
class DefaultLocalValue

/** DependencyFactory index 19's value: a composition local's provided default. */
class ProvidedDefault

/** DependencyFactory index 28's value: the one shared default instance. */
class SharedDefaults private constructor() {
    companion object {
        @JvmField val VALUE = SharedDefaults()
    }
}
