/*
 * Resolves the objects of a dependency graph by integer index: each ProviderFactory3 is bound to
 * one index, and get turns that index into one object by reading collaborators from the shared
 * CoreComponent and then constructing, configuring or forwarding the result. get splits the index
 * by hundreds, handing 0–99 to createInstance and handling 100–199 and 200–299 in its own two
 * switches; any index without a case ends in an AssertionError carrying the index. Collaborators
 * come either from the component's provider fields or from its helper methods, and they are read
 * at the moment get runs, so which objects are shared between cases is decided by the component.
 * The class keeps no cache of its own: a case that calls new yields a new object on every get.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.webkit.CookieManager;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.DownloadManager;

import com.ralromex.core.account.data.remote.service.AffiliationApiService;
import com.ralromex.core.account.data.remote.service.AuthV1ApiService;
import com.ralromex.core.account.data.remote.service.BrazeAuthV1ApiService;
import com.ralromex.core.account.data.remote.service.CheckV1ApiService;
import com.ralromex.core.account.data.remote.service.CommunityV2ApiService;
import com.ralromex.core.account.data.remote.service.CommunityV3ApiService;
import com.ralromex.core.account.data.remote.service.MyV3ApiService;
import com.ralromex.core.account.data.remote.service.OperatorV2ApiService;
import com.ralromex.core.account.data.remote.service.ProfileV1ApiService;
import com.ralromex.core.account.data.remote.service.QrLoginV1ApiService;
import com.ralromex.core.account.data.remote.service.SubtitleV2ApiService;
import com.ralromex.core.account.data.remote.service.UserV1ApiService;
import com.ralromex.core.bill.data.remote.service.BillV1ApiService;
import com.ralromex.core.bill.data.remote.service.BillV2ApiService;
import com.ralromex.core.bill.data.remote.service.BillV3ApiService;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.data.remote.source.AppBootConfigRemoteDataSource;
import com.ralromex.core.data.remote.source.BufferAndTtvRemoteDataSource;
import com.ralromex.core.data.remote.source.PlayRemoteDataSource;
import com.ralromex.core.data.remote.source.ShortDramaRemoteDataSource;
import com.ralromex.core.data.remote.source.SportsRemoteDataSource;
import com.ralromex.core.data.remote.source.contentInfo.ContentInfoRemoteDataSource;
import com.ralromex.core.data.remote.source.live.BookmarkRemoteSource;
import com.ralromex.core.data.remote.source.live.LiveScheduleRemoteSource;
import com.ralromex.core.data.remote.source.live.NewLiveApiService;
import com.ralromex.core.data.remote.source.live.WatchReservationRemoteSource;
import com.ralromex.core.data.remote.source.service.AdApiService;
import com.ralromex.core.data.remote.source.service.AdvertisementApiService;
import com.ralromex.core.data.remote.source.service.BandApiService;
import com.ralromex.core.data.remote.source.service.BootApiService;
import com.ralromex.core.data.remote.source.service.BufferAndTtvApiService;
import com.ralromex.core.data.remote.source.service.CommonApiService;
import com.ralromex.core.data.remote.source.service.ContentDetailApiService;
import com.ralromex.core.data.remote.source.service.ContentInfoApiService;
import com.ralromex.core.data.remote.source.service.CurtainCallApiService;
import com.ralromex.core.data.remote.source.service.HistoryApiService;
import com.ralromex.core.data.remote.source.service.HistoryBffApiService;
import com.ralromex.core.data.remote.source.service.PlayService;
import com.ralromex.core.data.remote.source.service.PrereleaseClipListApiService;
import com.ralromex.core.data.remote.source.service.ProvisionApiService;
import com.ralromex.core.data.remote.source.service.PurchaseV3ApiService;
import com.ralromex.core.data.remote.source.service.PurchaseV4ApiService;
import com.ralromex.core.data.remote.source.service.RatingApiService;
import com.ralromex.core.data.remote.source.service.SearchApiService;
import com.ralromex.core.data.remote.source.service.ShortDramaApiService;
import com.ralromex.core.data.remote.source.service.ShortsApiService;
import com.ralromex.core.data.remote.source.service.SportsService;
import com.ralromex.core.data.remote.source.service.VodApiService;
import com.ralromex.core.data.remote.source.service.home.BackOfficePopUpService;
import com.ralromex.core.data.remote.source.tvingtalk.TvingTalkService;
import com.ralromex.core.data.remote.source.vote.VoteRemoteDataSource;
import com.ralromex.core.data.remote.source.vote.VoteService;
import com.ralromex.logger.TvingLog;
import com.ralromex.player.core.data.download.database.DownloadDatabase;
import com.ralromex.player.core.data.preview.database.LivePreviewDatabase;
import com.ralromex.player.ui.app.download.DownloadCompleteCountManager;

import dagger.internal.Preconditions;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import unnamed.DiTypes.UpdateState;

/**
 * Each instance answers for exactly one index, which is fixed at construction. Many instances can
 * share one component, and that component is the only state they have in common.
 */
public final class ProviderFactory3 implements Provider2 {
    /**
     * Indices with a case are 0–266, 281–287 and 290–299. The constructor accepts any other value,
     * which fails only when get is called: 270 or 288 falls into the second group's default, and
     * 300 reaches the final else.
     */
    public final int providerIndex;
    /**
     * Every dependency is read from this component when get runs, either through provider fields
     * such as preferenceStoreProvider or through helper methods such as apiErrorHandler(). A
     * provider field that is still unassigned at that moment yields null, and the first method
     * call on it throws NullPointerException.
     */
    public final CoreComponent component;

    /**
     * Stores both values without checking them, so a null component or an index without a case is
     * only noticed when get is first called.
     */
    public ProviderFactory3(CoreComponent component, int providerIndex) {
        this.component = component;
        this.providerIndex = providerIndex;
    }

    @Override
    public final Object get() {
        // Integer division picks the group: index 57 gives 0 and goes to createInstance, 150 gives
        // 1, and 245 gives 2. Java division truncates toward zero, so -5 also gives 0 and then
        // reaches createInstance's default, while -150 gives -1 and reaches the final else.
        int providerGroupIndex = providerIndex / 100;
        if (providerGroupIndex == 0) {
            // Indices 0–99 are built in a separate method, which keeps each switch smaller;
            // createInstance throws AssertionError itself for any index it has no case for.
            return createInstance();
        } else if (providerGroupIndex == 1) {
            // The inner switch tests the full index, not the remainder, so its labels run from 100
            // to 199. The group test above ensures that only values in that range arrive here.
            switch (providerIndex) {
                case 100:
                    {
                        // Bundles the download notifier with the object from
                        // downloadStorageMonitorProvider, which is typed ToastHolder. Case 37
                        // reads a DownloadNetworkDeps through
                        // downloadNotificationRepositoryProvider and passes it to
                        // DownloadManagerImpl.
                        DownloadNotifier downloadNotifier = (DownloadNotifier) this.component.downloadNotifierProvider.get();
                        ToastHolder downloadStorageMonitor = (ToastHolder) this.component.downloadStorageMonitorProvider.get();
                        // Calling getClass on a null reference throws NullPointerException, so
                        // these calls stop the build here if a provider returned null, instead of
                        // letting null reach the constructor. The same check appears throughout
                        // the file, and it covers only the values it is applied to.
                        downloadNotifier.getClass();
                        downloadStorageMonitor.getClass();
                        return new DownloadNetworkDeps(downloadNotifier, downloadStorageMonitor);
                    }
                case 101:
                    {
                        // The notifier gets the context held by appHolder, the notification config
                        // and the completed-download counter. The last two come from provider
                        // fields, so whether they are shared is decided by the component.
                        Context context = this.component.appHolder.context;
                        NotificationConfig notificationConfig = (NotificationConfig) this.component.notificationBuilderProvider.get();
                        DownloadCompleteCountManager countManager = (DownloadCompleteCountManager) this.component.downloadCompleteCountManagerProvider.get();
                        notificationConfig.getClass();
                        countManager.getClass();
                        return new DownloadNotifier(context, notificationConfig, countManager);
                    }
                case 102:
                    {
                        // NotificationConfig needs only the context; nothing else is read from the
                        // component.
                        return new NotificationConfig(this.component.appHolder.context);
                    }
                case 103:
                    {
                        Context context = this.component.appHolder.context;
                        // The manager registers its receiver for "com.ralromex.player.ui.app.ACTION_COMPLETED_NOTIFICATION_DELETED"
                        // (flag 2, exported) on this context in its constructor.
                        DownloadCompleteCountManager countManager = new DownloadCompleteCountManager(context);
                        // Because receiver registration happens inside the constructor, each time
                        // this index is actually resolved, one more receiver is registered. How
                        // often that happens depends on whether the component reuses this binding.
                        return countManager;
                    }
                case 104:
                    {
                        Context context = this.component.appHolder.context;
                        // ToastHolder is built from the context and the dispatcher provider. Case
                        // 100 passes the object it reads from downloadStorageMonitorProvider, also
                        // typed ToastHolder, into DownloadNetworkDeps.
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                        dispatcherProvider.getClass();
                        return new ToastHolder(context, dispatcherProvider);
                    }
                case 105:
                    {
                        // Collects four reporting collaborators into one DownloadSystemDeps, the
                        // bundle type that case 37 hands to DownloadManagerImpl. Only the stats
                        // reporter and the live status repository are null-checked; the analytics
                        // pair is passed on exactly as obtained.
                        PlaybackStatsReporter statsReporter = (PlaybackStatsReporter) this.component.playbackStatsReporterProvider.get();
                        LiveStatusRepository liveStatusRepository = (LiveStatusRepository) this.component.liveStatusRepositoryProvider.get();
                        PlaybackAnalytics playbackAnalytics = (PlaybackAnalytics) this.component.playbackAnalyticsProvider.get();
                        statsReporter.getClass();
                        liveStatusRepository.getClass();
                        return new DownloadSystemDeps(statsReporter, liveStatusRepository, playbackAnalytics,
                                (AnalyticsCollector) this.component.analyticsCollectorProvider.get());
                    }
                case 106:
                    {
                        // appEnvironment and applicationScope come from component methods rather
                        // than provider fields and are not null-checked here, while the four
                        // provider values read below them are.
                        DeviceInfo appEnvironment = this.component.deviceInfo();
                        PlayerSettings playerSettings = (PlayerSettings) this.component.playerSettingsProvider.get();
                        NetworkStatus networkStatus = (NetworkStatus) this.component.networkStatusProvider.get();
                        kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                        ThumbnailLoader thumbnailLoader = (ThumbnailLoader) this.component.thumbnailLoaderProvider.get();
                        PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                        playerSettings.getClass();
                        networkStatus.getClass();
                        thumbnailLoader.getClass();
                        eventLogger.getClass();
                        return new PlaybackStatsReporter(appEnvironment, playerSettings, networkStatus, applicationScope, thumbnailLoader, eventLogger);
                    }
                case 107:
                    {
                        // Wraps the LiveStatusApi read from liveStatusApiProvider in the default
                        // repository; case 108 shows how a LiveStatusApi is built.
                        LiveStatusApi liveStatusApi = (LiveStatusApi) this.component.liveStatusApiProvider.get();
                        liveStatusApi.getClass();
                        return new DefaultLiveStatusRepository(liveStatusApi);
                    }
                case 108:
                    {
                        // Builds the live status API with the recipe also used by cases 76, 87,
                        // 89, 91 and 154. A base URL provider, two interceptor lists and a request
                        // signer go into ApiClientFactory.createHttpClient with true as its first
                        // argument. The resulting client and the base URL then go into
                        // createRetrofitService. The cases differ only in which base URL provider,
                        // interceptor lists and signer they read; here the URL source is
                        // liveStatusBaseUrlProvider.
                        ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                        BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.liveStatusBaseUrlProvider.get();
                        // This first list comes from a component method and is not null-checked,
                        // unlike apiInterceptors two lines down.
                        List interceptors = this.component.contentInterceptors();
                        List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                        RequestSigner requestSigner = (RequestSigner) this.component.requestSignerProvider.get();
                        apiEnvironment.getClass();
                        baseUrlProvider.getClass();
                        apiInterceptors.getClass();
                        requestSigner.getClass();
                        // baseUrl() is read once, while the Retrofit service is being built, and
                        // the same baseUrlProvider also goes into createHttpClient. Retrofit's
                        // create returns an implementation of the LiveStatusApi interface whose
                        // calls go through the client built in this same expression.
                        Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(LiveStatusApi.class);
                        api.getClass();
                        return (LiveStatusApi) api;
                    }
                case 109:
                    {
                        ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                        serverConfig.getClass();
                        // Cases 78, 88 and 109 build a BaseUrlProvider from the same server config
                        // and differ only in the integer argument: 0, 1 and 2 respectively.
                        return new BaseUrlProvider(serverConfig, 2);
                    }
                case 110:
                    {
                        // PlaybackAnalytics forwards to the collector from
                        // analyticsEventCollectorProvider; case 31 shows how an
                        // AnalyticsEventCollector is assembled.
                        AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) this.component.analyticsEventCollectorProvider.get();
                        analyticsEventCollector.getClass();
                        return new PlaybackAnalytics(analyticsEventCollector);
                    }
                case 111:
                    {
                        // Forwards an existing binding instead of creating an object. Whatever
                        // defaultDownloadSettingsProvider yields is null-checked and returned
                        // unchanged, so this index and that provider hand out the same object
                        // whenever the provider reuses its instance.
                        DownloadSettings downloadSettings = (DownloadSettings) this.component.defaultDownloadSettingsProvider.get();
                        downloadSettings.getClass();
                        return downloadSettings;
                    }
                case 112:
                    {
                        // Constructs DownloadSettings from the context, whereas case 111 only
                        // forwards one.
                        return new DownloadSettings(this.component.appHolder.context);
                    }
                case 113:
                    // Returns a fresh, empty NavBackStack on every call. Case 5 reads a
                    // NavBackStack through eventQueueProvider and gives it to BrazeProvider as its
                    // event queue.
                    return new androidx.navigation3.runtime.NavBackStack();
                case 114:
                    // Cases 113 to 117 need nothing from the component and return a new object on
                    // every get. Whether these objects act as shared state depends entirely on the
                    // component holding a single one of them.
                    return new BrazeSettings();
                case 115:
                    return new PictureInPictureState();
                case 116:
                    return new CastSessionState();
                case 117:
                    return new ContentUpdateNotifier();
                case 118:
                    {
                        // Uses the same forwarding pattern as case 111, here for the player
                        // preferences; case 119 is the one that constructs
                        // DefaultPlayerPreferences from the context.
                        DefaultPlayerPreferences playerPreferences = (DefaultPlayerPreferences) this.component.defaultPlayerPreferencesProvider.get();
                        playerPreferences.getClass();
                        return playerPreferences;
                    }
                case 119:
                    {
                        return new DefaultPlayerPreferences(this.component.appHolder.context);
                    }
                case 120:
                    {
                        // Forwards the QualitySettings from defaultQualitySettingsProvider after a
                        // null check. Case 121 constructs one with no arguments, and case 139
                        // reads one through qualitySettingsProvider for PlaybackUrlBuilder.
                        QualitySettings qualitySettings = (QualitySettings) this.component.defaultQualitySettingsProvider.get();
                        qualitySettings.getClass();
                        return qualitySettings;
                    }
                case 121:
                    return new QualitySettings();
                case 122:
                    {
                        // AppComponents combines the context with the player settings and the
                        // preference store; both provider values are null-checked before
                        // construction.
                        Context context = this.component.appHolder.context;
                        PlayerSettings playerSettings = (PlayerSettings) this.component.playerSettingsProvider.get();
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        playerSettings.getClass();
                        preferenceStore.getClass();
                        return new AppComponents(context, playerSettings, preferenceStore);
                    }
                case 123:
                    return new AppEventBus();
                case 124:
                    {
                        // The preference store is passed on without a null check here, unlike
                        // several other cases that read the same provider.
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        return new SubtitleSettings(preferenceStore);
                    }
                case 125:
                    {
                        Context context = this.component.appHolder.context;
                        // The checker combines the context with the developer configuration; case
                        // 139 reads a checker through deviceCapabilityCheckerProvider.
                        DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                        return new DeviceCapabilityChecker(context, developerConfiguration);
                    }
                case 126:
                    // Cases 126 and 127 each return a new DelegatingFactory that holds this
                    // factory, and through it the component, plus the integer 0 or 1. What the
                    // wrapper does with them is decided inside DelegatingFactory.
                    return new DelegatingFactory(this, 0);
                case 127:
                    return new DelegatingFactory(this, 1);
                case 128:
                    {
                        // Assembles ProfileRepository from six parts. Three repositories and the
                        // session store come from the component, while TokenRefresher,
                        // RequestParameters and AccountSync are new wrappers built here around
                        // component values. As a result, each get creates new wrappers even when
                        // the underlying repositories are shared.
                        UserRepository userRepository = this.component.userRepository();
                        TokenRepository tokenRepository = this.component.tokenRepository();
                        TokenRefresher tokenRefresher = new TokenRefresher(tokenRepository);
                        ContentRepository contentRepository = this.component.contentRepository();
                        LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                        // A new RequestParameters wraps the header helper returned by
                        // createBasicAuthHeaders(). Other cases instead read ready-made parameters
                        // through requestParameters() or playerRequestParameters().
                        RequestParameters requestParameters = new RequestParameters(authTokenStore, 14);
                        AccountRepository accountRepository = this.component.accountRepository();
                        AccountSync accountSync = new AccountSync(accountRepository);
                        SessionStore sessionStore = (SessionStore) this.component.sessionStoreProvider.get();
                        return new ProfileRepository(userRepository, tokenRefresher, contentRepository, requestParameters, accountSync, sessionStore);
                    }
                case 129:
                    {
                        AppsFlyerSource appsFlyerSource = (AppsFlyerSource) this.component.appsFlyerSourceProvider.get();
                        ReferrerStore referrerStore = (ReferrerStore) this.component.referrerStoreProvider.get();
                        // The tracker combines the AppsFlyer source with the referrer store; case
                        // 130 constructs a ReferrerStore with no arguments.
                        return new InstallReferrerTracker(appsFlyerSource, referrerStore);
                    }
                case 130:
                    return new ReferrerStore();
                case 131:
                    {
                        // Services built with createMainViewModelDeps().create take the interface
                        // class and an ApiClientType, and these two are the only things that
                        // differ between such cases. BFF is the type passed most often in this
                        // file. checkNotNullFromProvides then throws NullPointerException if the
                        // factory returned null.
                        BandApiService bandApiService = (BandApiService) this.component.createMainViewModelDeps().create(BandApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(bandApiService);
                        return bandApiService;
                    }
                case 132:
                    {
                        // The getClass call on the component only confirms that the component is
                        // non-null. apiCallRunner is a static method of CoreComponent and would
                        // run without it.
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        AdApiService adApiService = (AdApiService) this.component.adApiServiceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        adApiService.getClass();
                        // The holder is filled through three setters before AdRepository receives
                        // it, so the repository gets a holder with delegate, helper and state
                        // already set. If the construction were moved above the setters, the
                        // repository would receive a holder whose setters had not yet run.
                        CommunityApiHolder serviceContext = new CommunityApiHolder();
                        serviceContext.setDelegate(apiCallRunner);
                        serviceContext.setHelper(adApiService);
                        serviceContext.setState(apiErrorHandler);
                        return new AdRepository(serviceContext);
                    }
                case 133:
                    {
                        // AdApiService uses the COMMON client type, the same as CommonApiService
                        // in case 26; case 132 reads an AdApiService back through
                        // adApiServiceProvider.
                        AdApiService adApiService = (AdApiService) this.component.createMainViewModelDeps().create(AdApiService.class, ApiClientType.COMMON);
                        dagger.internal.Preconditions.checkNotNullFromProvides(adApiService);
                        return adApiService;
                    }
                case 134:
                    {
                        Context context = this.component.appHolder.context;
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        // The arguments come in the order preference store, then context;
                        // DeviceInfo in case 2 takes only the context.
                        return new DeviceInfo2(preferenceStore, context);
                    }
                case 135:
                    return new AdEventBus();
                case 136:
                    {
                        // The variable holds either the CookieManager or a kotlin Result failure
                        // wrapping the thrown Throwable. This lets both attempts share one
                        // variable and have their outcome tested with instanceof afterwards.
                        Object cookieManager;
                        try {
                            cookieManager = CookieManager.getInstance();
                        } catch (Throwable th) {
                            cookieManager = kotlin.ResultKt.createFailure(th);
                        }
                        // Retry once if the first attempt failed.
                        if (cookieManager instanceof kotlin.Result.Failure) {
                            try {
                                cookieManager = CookieManager.getInstance();
                            } catch (Throwable th2) {
                                cookieManager = kotlin.ResultKt.createFailure(th2);
                            }
                        }
                        // A second failure must end here. If throwOnFailure let a failure through,
                        // the cast below would throw ClassCastException instead, so either way two
                        // failed attempts never return a value.
                        ResultChecks.throwOnFailure(cookieManager);
                        return (CookieManager) cookieManager;
                    }
                case 137:
                    {
                        ContentRepository contentRepository = this.component.contentRepository();
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        return new DefaultDownloadRightsChecker(contentRepository, preferenceStore);
                    }
                case 138:
                    return new UiEventBus();
                case 139:
                    {
                        // PlaybackUrlBuilder combines the player request parameters with the
                        // content repository, the quality settings and the capability checker;
                        // none of these four is null-checked here.
                        RequestParameters requestParameters = this.component.playerRequestParameters();
                        ContentRepository contentRepository = this.component.contentRepository();
                        QualitySettings qualitySettings = (QualitySettings) this.component.qualitySettingsProvider.get();
                        DeviceCapabilityChecker capabilityChecker = (DeviceCapabilityChecker) this.component.deviceCapabilityCheckerProvider.get();
                        return new PlaybackUrlBuilder(requestParameters, contentRepository, qualitySettings, capabilityChecker);
                    }
                case 140:
                    // PlayerViewRegistry is constructed with no arguments; case 258 forwards one
                    // through playerViewRegistryProvider.
                    return new PlayerViewRegistry();
                case 141:
                    {
                        return new MediaNotificationFactory(this.component.appHolder.context);
                    }
                case 142:
                    {
                        // The cache directory and the database provider both come from provider
                        // fields; case 143 shows how such a directory is derived.
                        File file = (File) this.component.playerCacheDirectoryProvider.get();
                        StandaloneDatabaseProvider databaseProvider = (StandaloneDatabaseProvider) this.component.exoDatabaseProvider.get();
                        file.getClass();
                        databaseProvider.getClass();
                        Object ignored = androidx.media3.datasource.cache.SimpleCache.class;
                        // NoOpCacheEvictor never removes cached content, so the cache keeps
                        // growing until other code removes content or storage runs out.
                        androidx.media3.datasource.cache.NoOpCacheEvictor evictor = new androidx.media3.datasource.cache.NoOpCacheEvictor();
                        // media3's SimpleCache locks its directory, and constructing a second
                        // instance on a folder already in use throws IllegalStateException. Since
                        // a new SimpleCache is created on every get, this index must resolve to a
                        // single shared instance per directory.
                        return new androidx.media3.datasource.cache.SimpleCache(file, evictor, databaseProvider);
                    }
                case 143:
                    {
                        // The directory is the app cache directory plus the child name player, for
                        // example <cacheDir>/player. new File only names the path and creates
                        // nothing on disk.
                        File cacheDir = this.component.appHolder.context.getCacheDir();
                        File file = new File(cacheDir, "player");
                        String message = "Player cache directory: " + file.getAbsolutePath();
                        // The log line is written only when LogConfig.logger is set, but the
                        // message string is built before the check either way.
                        if (LogConfig.logger != null) {
                            TvingLog.i("PlayerModule", message, 3);
                        }
                        return file;
                    }
                case 144:
                    {
                        // The controller combines a BandwidthMeter (case 145 shows one being
                        // built) with the event logger, the network status and the quality
                        // preferences, all null-checked.
                        androidx.media3.exoplayer.upstream.BandwidthMeter bandwidthMeter = (androidx.media3.exoplayer.upstream.BandwidthMeter) this.component.bandwidthMeterProvider.get();
                        PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                        NetworkStatus networkStatus = (NetworkStatus) this.component.networkStatusProvider.get();
                        QualityPreferences qualityPreferences = (QualityPreferences) this.component.qualityPreferencesProvider.get();
                        bandwidthMeter.getClass();
                        eventLogger.getClass();
                        networkStatus.getClass();
                        qualityPreferences.getClass();
                        return new PlaybackQualityController(bandwidthMeter, eventLogger, networkStatus, qualityPreferences);
                    }
                case 145:
                    {
                        Context context = this.component.appHolder.context;
                        // The builder receives the application context rather than appHolder's
                        // context directly, so the meter keeps only the application-wide context.
                        Context applicationContext = context.getApplicationContext();
                        // Initial bitrate estimates per network type, for the country code "" (media3's
                        // DefaultBandwidthMeter.Builder fills the per-network-type table from it).
                        return new androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder(applicationContext).setInitialBitrateEstimate("").build();
                    }
                case 146:
                    {
                        this.component.deviceInfo();
                        return new QualityPreferences();
                    }
                case 147:
                    {
                        // AbrController gets the ABR settings, the device info and the event
                        // logger. Only the two provider values are null-checked; the device info
                        // comes unchecked from deviceInfo().
                        AbrSettings abrSettings = (AbrSettings) this.component.abrSettingsProvider.get();
                        DeviceInfo appEnvironment = this.component.deviceInfo();
                        PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                        abrSettings.getClass();
                        eventLogger.getClass();
                        return new AbrController(abrSettings, appEnvironment, eventLogger);
                    }
                case 148:
                    return new AbrSettings();
                case 149:
                    {
                        // Cases 149 and 151 both forward subtitleStyleStoreProvider unchanged
                        // after a null check, so the two indices hand out the same object whenever
                        // that provider reuses it. Case 150 is the one that constructs the store.
                        SubtitleStyleStore subtitleStyleStore = (SubtitleStyleStore) this.component.subtitleStyleStoreProvider.get();
                        subtitleStyleStore.getClass();
                        return subtitleStyleStore;
                    }
                case 150:
                    return new SubtitleStyleStore();
                case 151:
                    {
                        SubtitleStyleStore subtitleStyleStore = (SubtitleStyleStore) this.component.subtitleStyleStoreProvider.get();
                        subtitleStyleStore.getClass();
                        return subtitleStyleStore;
                    }
                case 152:
                    {
                        // The tracker pairs the event logger with the settings defaults. Case 22
                        // constructs a SettingsDefaults, and case 21 reads the same provider for
                        // PlayerSettings.
                        PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                        SettingsDependency settingsDefaults = (SettingsDependency) this.component.settingsDefaultsProvider.get();
                        eventLogger.getClass();
                        settingsDefaults.getClass();
                        return new PlayerSettingsTracker(eventLogger, settingsDefaults);
                    }
                case 153:
                    {
                        // Combines the preview API, the device info and the media info API. Case
                        // 154 shows how a PreviewApi is built and case 87 how a MediaInfoApi is
                        // built.
                        PreviewApi previewApi = (PreviewApi) this.component.previewApiProvider.get();
                        DeviceInfo appEnvironment = this.component.deviceInfo();
                        MediaInfoApi streamInfoApi = (MediaInfoApi) this.component.streamInfoApiProvider.get();
                        previewApi.getClass();
                        streamInfoApi.getClass();
                        return new PreviewRepository(previewApi, appEnvironment, streamInfoApi);
                    }
                case 154:
                    {
                        ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                        // Uses the same recipe as case 108 but with defaultBaseUrlProvider, so
                        // this API shares its base URL source with cases 76, 89, 91, 95 and 165.
                        BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                        List interceptors = this.component.contentInterceptors();
                        List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                        RequestSigner requestSigner = (RequestSigner) this.component.requestSignerProvider.get();
                        apiEnvironment.getClass();
                        baseUrlProvider.getClass();
                        apiInterceptors.getClass();
                        requestSigner.getClass();
                        Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(PreviewApi.class);
                        api.getClass();
                        return (PreviewApi) api;
                    }
                case 155:
                    {
                        // The repository works on the preview quota DAO, a clock and the
                        // dispatcher provider, and all three are null-checked before construction.
                        PreviewQuotaDao livePreviewDao = (PreviewQuotaDao) this.component.livePreviewDaoProvider.get();
                        PreviewClock previewClock = (PreviewClock) this.component.previewClockProvider.get();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                        livePreviewDao.getClass();
                        previewClock.getClass();
                        dispatcherProvider.getClass();
                        return new LivePreviewRepository(livePreviewDao, previewClock, dispatcherProvider);
                    }
                case 156:
                    {
                        LivePreviewDatabase livePreviewDatabase = (LivePreviewDatabase) this.component.livePreviewDatabaseProvider.get();
                        livePreviewDatabase.getClass();
                        // The DAO comes from the Room database read through
                        // livePreviewDatabaseProvider; checkNotNullFromProvides turns a null DAO
                        // into a NullPointerException at this point.
                        PreviewQuotaDao livePreviewDao = livePreviewDatabase.getPreviewQuotaDao();
                        dagger.internal.Preconditions.checkNotNullFromProvides(livePreviewDao);
                        return livePreviewDao;
                    }
                case 157:
                    {
                        // The string argument is the database file name. Each get builds a new
                        // RoomDatabase on that same file, so it is up to the component to share
                        // one instance.
                        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(this.component.appHolder.context, LivePreviewDatabase.class, "tving_live_preview_database");
                        // With false, Room rebuilds the database when it finds no migration path
                        // for a version change, dropping only the tables it manages. Stored rows
                        // are therefore lost on such an upgrade, instead of the database failing
                        // to open.
                        builder.fallbackToDestructiveMigration(false);
                        // Turns off Room's check that throws when a query runs on the main thread,
                        // so callers may query this database from the UI thread.
                        builder.allowMainThreadQueries();
                        return (LivePreviewDatabase) builder.build();
                    }
                case 158:
                    return new PreviewClock();
                case 159:
                    {
                        // DownloadController gathers the download settings, the download DAO
                        // (typed HttpDataSourceImpl), the syncer, media3's DownloadManager and the
                        // service starter. Cases 160, 161 and 39 show how the syncer, the starter
                        // and the manager are built.
                        DownloadSettings downloadSettings = (DownloadSettings) this.component.downloadSettingsProvider.get();
                        HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) this.component.downloadDaoProvider.get();
                        DownloadSyncer downloadSyncer = (DownloadSyncer) this.component.downloadSyncerProvider.get();
                        DownloadManager downloadManager = (DownloadManager) this.component.downloadManagerProvider.get();
                        DownloadServiceStarter serviceStarter = (DownloadServiceStarter) this.component.downloadServiceStarterProvider.get();
                        downloadSettings.getClass();
                        downloadDao.getClass();
                        downloadSyncer.getClass();
                        downloadManager.getClass();
                        serviceStarter.getClass();
                        return new DownloadController(downloadSettings, downloadDao, downloadSyncer, downloadManager, serviceStarter);
                    }
                case 160:
                    {
                        // The syncer reads the settings, the manager and the DAO and runs on the
                        // application scope with the given dispatchers. applicationScope is the
                        // only argument that is not null-checked.
                        DownloadSettings downloadSettings = (DownloadSettings) this.component.downloadSettingsProvider.get();
                        DownloadManager downloadManager = (DownloadManager) this.component.downloadManagerProvider.get();
                        HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) this.component.downloadDaoProvider.get();
                        kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                        DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                        downloadSettings.getClass();
                        downloadManager.getClass();
                        downloadDao.getClass();
                        dispatcherProvider.getClass();
                        return new DownloadSyncer(downloadSettings, downloadManager, downloadDao, applicationScope, dispatcherProvider);
                    }
                case 161:
                    {
                        return new DownloadServiceStarter(this.component.appHolder.context);
                    }
                case 162:
                    {
                        // Combines the context with an AdvertisingIdSource (case 83 shows how one
                        // is built and starts loading) and the connectivity observer; both
                        // provider values are null-checked.
                        Context context = this.component.appHolder.context;
                        AdvertisingIdSource advertisingIdSource = (AdvertisingIdSource) this.component.advertisingIdSourceProvider.get();
                        ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.component.connectivityObserverProvider.get();
                        advertisingIdSource.getClass();
                        connectivityObserver.getClass();
                        return new DeviceStateReporter(context, advertisingIdSource, connectivityObserver);
                    }
                case 163:
                    {
                        // ScreenCaptureGuard receives the application coroutine scope, so any work
                        // it launches there is tied to that scope rather than to a screen.
                        Context context = this.component.appHolder.context;
                        kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                        return new ScreenCaptureGuard(context, applicationScope);
                    }
                case 164:
                    {
                        // The repository wraps an AdConfigApi; case 165 shows the hand-built
                        // Retrofit setup for that type.
                        AdConfigApi adConfigApi = (AdConfigApi) this.component.adConfigApiProvider.get();
                        adConfigApi.getClass();
                        return new AdConfigRepository(adConfigApi);
                    }
                case 165:
                    {
                        // Unlike the recipe of case 108, this API uses authInterceptors() and
                        // plainApiInterceptorsProvider, and its client gets neither a base URL
                        // provider nor a signer. The Retrofit instance is assembled by hand so
                        // that a custom Gson converter can be added.
                        BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                        List interceptors = this.component.authInterceptors();
                        List apiInterceptors = (List) this.component.plainApiInterceptorsProvider.get();
                        baseUrlProvider.getClass();
                        apiInterceptors.getClass();
                        String baseUrl = baseUrlProvider.baseUrl();
                        // Passing false together with two null arguments builds the client without
                        // a base URL provider or a request signer, the same shape that case 95
                        // uses for DrmApi.
                        okhttp3.OkHttpClient client = ApiClientFactory.createHttpClient(false, null, interceptors, apiInterceptors, null);
                        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                        // Lenient Gson accepts some non-standard JSON that strict parsing rejects,
                        // such as unquoted names or single-quoted strings, so responses of that
                        // kind still deserialize.
                        gsonBuilder.setStrictness(com.google.gson.Strictness.LENIENT);
                        com.google.gson.Gson gson = gsonBuilder.create();
                        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
                        retrofitBuilder.baseUrl(baseUrl);
                        retrofitBuilder.client(client);
                        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                        // Only one converter is registered, so every request and response body of
                        // AdConfigApi goes through this Gson instance.
                        retrofitBuilder.addConverterFactory(converterFactory);
                        Object api = retrofitBuilder.build().create(AdConfigApi.class);
                        api.getClass();
                        return (AdConfigApi) api;
                    }
                case 166:
                    return new QualityMenuState();
                case 167:
                    {
                        Context context = this.component.appHolder.context;
                        kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                        // AppLifecycleObserver receives the context and the application scope, and
                        // neither is checked here.
                        return new AppLifecycleObserver(context, applicationScope);
                    }
                case 168:
                    {
                        DeviceInfo appEnvironment = this.component.deviceInfo();
                        // AdRequestParams takes only the device info, read unchecked from
                        // deviceInfo().
                        return new AdRequestParams(appEnvironment);
                    }
                case 169:
                    {
                        // Sets up casting in two parts. The manager gets the context, the player
                        // settings and the media info repository. A CastMediaLoader then gets
                        // three callbacks, each wrapping a different helper built here from
                        // component values: an error handler, a token supplier and a content
                        // detail loader.
                        Context context = this.component.appHolder.context;
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        PlayerSettings playerSettings = (PlayerSettings) this.component.playerSettingsProvider.get();
                        MediaInfoRepository mediaInfoRepository = (MediaInfoRepository) this.component.mediaInfoRepositoryProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        CastErrorHandler castErrorHandler = new CastErrorHandler(apiErrorHandler);
                        TokenRepository tokenRepository = this.component.tokenRepository();
                        TokenSupplier tokenSupplier = new TokenSupplier(tokenRepository, 2);
                        ContentDetailRepository contentDetailRepository = this.component.contentDetailRepository();
                        ContentDetailLoader contentDetailLoader = new ContentDetailLoader(contentDetailRepository);
                        preferenceStore.getClass();
                        playerSettings.getClass();
                        mediaInfoRepository.getClass();
                        // Each CastCallback pairs one helper with its own integer, 0, 1 or 2; what
                        // that integer selects is decided inside CastCallback.
                        CastCallback errorCallback = new CastCallback(castErrorHandler, 0);
                        CastCallback tokenCallback = new CastCallback(tokenSupplier, 1);
                        CastCallback detailCallback = new CastCallback(contentDetailLoader, 2);
                        GoogleCastManager manager = new GoogleCastManager(context, playerSettings, mediaInfoRepository);
                        // The loader is assigned only after construction, so GoogleCastManager's
                        // constructor runs before mediaLoader is set. Code that needs the loader
                        // must therefore not run from that constructor.
                        manager.mediaLoader = new CastMediaLoader(context, preferenceStore, playerSettings, errorCallback, tokenCallback, detailCallback);
                        return manager;
                    }
                case 170:
                    {
                        // The session manager receives the header helper from one
                        // createBasicAuthHeaders() call, and its cookie synchronizer receives the
                        // result of a second call; whether both are the same object depends on
                        // that method.
                        UserAgentSource userAgentSource = (UserAgentSource) this.component.userAgentSourceProvider.get();
                        LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                        ContentDetailRepository contentDetailRepository = this.component.contentDetailRepository();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        CookieManager cookieManager = (CookieManager) this.component.cookieManagerProvider.get();
                        LogHelper cookieTokenStore = this.component.createBasicAuthHeaders();
                        CookieSynchronizer cookieSynchronizer = new CookieSynchronizer(cookieManager, cookieTokenStore);
                        return new WebSessionManager(userAgentSource, authTokenStore, contentDetailRepository, apiErrorHandler, cookieSynchronizer);
                    }
                case 171:
                    return new MyListState();
                case 172:
                    {
                        ContentRepository contentRepository = this.component.contentRepository();
                        // EpisodeDownloader gets a new ContentLoader built around the content
                        // repository, plus the context.
                        ContentLoader contentLoader = new ContentLoader(contentRepository);
                        Context context = this.component.appHolder.context;
                        return new EpisodeDownloader(contentLoader, context);
                    }
                case 173:
                    return new SearchHistory();
                case 174:
                    return new WatchHistoryState();
                case 175:
                    {
                        // RecommendationRepository gets its own ContentDetailRepository, built
                        // here from the API client, rather than the one returned by
                        // component.contentDetailRepository().
                        ContentDetailApiClient apiClient = this.component.contentDetailApiClient();
                        ContentDetailRepository contentDetailRepository = new ContentDetailRepository(apiClient);
                        return new RecommendationRepository(contentDetailRepository);
                    }
                case 176:
                    {
                        // The three bill services differ in client type: V1 and V3 use
                        // AUTH_TOKEN_CLIENT, while V2 uses LEGACY_WITH_MASTER_TOKEN. Case 15 reads
                        // services of all three types lazily through providerV7, providerW7 and
                        // providerX7.
                        BillV1ApiService billV1ApiService = (BillV1ApiService) this.component.createMainViewModelDeps().create(BillV1ApiService.class, ApiClientType.AUTH_TOKEN_CLIENT);
                        dagger.internal.Preconditions.checkNotNullFromProvides(billV1ApiService);
                        return billV1ApiService;
                    }
                case 177:
                    {
                        BillV2ApiService billV2ApiService = (BillV2ApiService) this.component.createMainViewModelDeps().create(BillV2ApiService.class, ApiClientType.LEGACY_WITH_MASTER_TOKEN);
                        dagger.internal.Preconditions.checkNotNullFromProvides(billV2ApiService);
                        return billV2ApiService;
                    }
                case 178:
                    {
                        BillV3ApiService billV3ApiService = (BillV3ApiService) this.component.createMainViewModelDeps().create(BillV3ApiService.class, ApiClientType.AUTH_TOKEN_CLIENT);
                        dagger.internal.Preconditions.checkNotNullFromProvides(billV3ApiService);
                        return billV3ApiService;
                    }
                case 179:
                    {
                        // The consent store wraps the preference store, which is null-checked
                        // first.
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        preferenceStore.getClass();
                        return new MarketingConsentStore(preferenceStore);
                    }
                case 180:
                    return new ContentEventBus();
                case 181:
                    {
                        // The factory holds the bridge from webViewBridgeProvider; case 182 shows
                        // a bridge being built from the context, the web session manager and the
                        // bridge callbacks.
                        WebViewBridge webViewBridge = (WebViewBridge) this.component.webViewBridgeProvider.get();
                        return new WebViewBridgeFactory(webViewBridge);
                    }
                case 182:
                    {
                        Context context = this.component.appHolder.context;
                        WebSessionManager webSessionManager = (WebSessionManager) this.component.webSessionManagerProvider.get();
                        BridgeCallbacks bridgeCallbacks = (BridgeCallbacks) this.component.bridgeCallbacksProvider.get();
                        return new WebViewBridge(context, webSessionManager, bridgeCallbacks);
                    }
                case 183:
                    return new BridgeCallbacks();
                case 184:
                    {
                        // Forwards the BrazeSettings binding after a null check. Case 114
                        // constructs a BrazeSettings, and case 5 reads one through
                        // brazeSettingsProvider.
                        BrazeSettings brazeSettings = (BrazeSettings) this.component.brazeSettingsProvider.get();
                        brazeSettings.getClass();
                        return brazeSettings;
                    }
                case 185:
                    return new ContentUpdateBus();
                case 186:
                    {
                        NewLiveApiService newLiveApiService = (NewLiveApiService) this.component.createMainViewModelDeps().create(NewLiveApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(newLiveApiService);
                        return newLiveApiService;
                    }
                case 187:
                    {
                        // contentDetailRepository() is called twice: one result feeds the rights
                        // loader, the other a new ContentRepository built with the integer 0. The
                        // two are separate objects only if that method creates a new one per call.
                        ContentDetailRepository rightsDetailRepository = this.component.contentDetailRepository();
                        ContentRightsLoader rightsLoader = new ContentRightsLoader(rightsDetailRepository);
                        ContentDetailRepository contentDetailRepository = this.component.contentDetailRepository();
                        ContentRepository contentRepository = new ContentRepository(contentDetailRepository, 0);
                        // The value of providerD is cast to AppInfoSource, the same way cases 0, 6
                        // and 32 read this field.
                        AppInfoSource castHolderWrapper = (AppInfoSource) this.component.providerD.get();
                        return new PlaybackRightsRepository(rightsLoader, contentRepository, castHolderWrapper);
                    }
                case 188:
                    {
                        // LivePlayerFactory and VodPlayerFactory (case 197) share the request
                        // parameters, the rights checker and the player preferences; only the live
                        // factory also takes the context.
                        Context context = this.component.appHolder.context;
                        RequestParameters requestParameters = this.component.playerRequestParameters();
                        DownloadRightsChecker rightsChecker = (DownloadRightsChecker) this.component.downloadRightsCheckerProvider.get();
                        PlayerPreferences playerPreferences = (PlayerPreferences) this.component.playerPreferencesProvider.get();
                        return new LivePlayerFactory(context, requestParameters, rightsChecker, playerPreferences);
                    }
                case 189:
                    return new SeekPreviewState();
                case 190:
                    {
                        // SportsRepository takes the sports service and its remote data source.
                        // Case 191 creates the service with the BFF client, and case 192 wraps a
                        // service in a data source with the call runner, so the service type
                        // reaches the repository twice: directly and inside the data source.
                        SportsService sportsService = (SportsService) this.component.sportsServiceProvider.get();
                        SportsRemoteDataSource sportsRemoteDataSource = (SportsRemoteDataSource) this.component.sportsRemoteDataSourceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new SportsRepository(sportsService, sportsRemoteDataSource, apiErrorHandler);
                    }
                case 191:
                    {
                        SportsService sportsService = (SportsService) this.component.createMainViewModelDeps().create(SportsService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(sportsService);
                        return sportsService;
                    }
                case 192:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        SportsService sportsService = (SportsService) this.component.sportsServiceProvider.get();
                        return new SportsRemoteDataSourceImpl(apiCallRunner, sportsService);
                    }
                case 193:
                    return new LiveChatState();
                case 194:
                    return new SeekBarState();
                case 195:
                    {
                        // The play repository is read from providerY8 and cast to PlayRepository;
                        // case 202 shows how a PlayRepository is assembled.
                        PlayRepository playRepository = (PlayRepository) this.component.providerY8.get();
                        return new EpisodeListLoader(playRepository);
                    }
                case 196:
                    {
                        ((CastSessionState) this.component.castSessionStateProvider.get()).getClass();
                        return new CastSessionObserver();
                    }
                case 197:
                    {
                        RequestParameters requestParameters = this.component.playerRequestParameters();
                        DownloadRightsChecker rightsChecker = (DownloadRightsChecker) this.component.downloadRightsCheckerProvider.get();
                        PlayerPreferences playerPreferences = (PlayerPreferences) this.component.playerPreferencesProvider.get();
                        return new VodPlayerFactory(requestParameters, rightsChecker, playerPreferences);
                    }
                case 198:
                    {
                        // The bookmark chain has two steps: case 199 builds the remote source from
                        // the band API service and the call runner, and this case adds the error
                        // handler on top.
                        BookmarkRemoteSource bookmarkRemoteSource = (BookmarkRemoteSource) this.component.bookmarkRemoteSourceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new BookmarkDataSourceImpl(bookmarkRemoteSource, apiErrorHandler);
                    }
                case 199:
                    {
                        BandApiService bandApiService = (BandApiService) this.component.bandApiServiceProvider.get();
                        // No component null check precedes this static apiCallRunner() call, and
                        // the call needs no instance anyway.
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        return new BookmarkRemoteSourceImpl(bandApiService, apiCallRunner);
                    }
                default:
                    // Every index from 100 to 199 has a case, so this default is reached only if
                    // one of those cases is removed.
                    throw new AssertionError(providerIndex);
            }
        } else if (providerGroupIndex == 2) {
            // The second group covers 200–266, 281–287 and 290–299; indices 267–280, 288 and 289
            // have no case and reach the default.
            switch (providerIndex) {
                case 200:
                    {
                        CurtainCallApiService curtainCallApiService = (CurtainCallApiService) this.component.createMainViewModelDeps().create(CurtainCallApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(curtainCallApiService);
                        return curtainCallApiService;
                    }
                case 201:
                    {
                        // OperatorV2ApiService is the only service here built with the OPERATOR
                        // client type.
                        OperatorV2ApiService operatorV2ApiService = (OperatorV2ApiService) this.component.createMainViewModelDeps().create(OperatorV2ApiService.class, ApiClientType.OPERATOR);
                        dagger.internal.Preconditions.checkNotNullFromProvides(operatorV2ApiService);
                        return operatorV2ApiService;
                    }
                case 202:
                    {
                        // PlayRepository combines a PlayRemoteDataSource (case 203 builds one),
                        // the server config and the error handler.
                        PlayRemoteDataSource playRemoteDataSource = (PlayRemoteDataSource) this.component.playRemoteDataSourceProvider.get();
                        ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new PlayRepository(playRemoteDataSource, serverConfig, apiErrorHandler);
                    }
                case 203:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        PlayService playService = (PlayService) this.component.playServiceProvider.get();
                        return new PlayRemoteDataSourceImpl(apiCallRunner, playService);
                    }
                case 204:
                    {
                        // PlayService is the only service built with the plain LEGACY client type;
                        // case 203 reads one and wraps it with the call runner.
                        PlayService playService = (PlayService) this.component.createMainViewModelDeps().create(PlayService.class, ApiClientType.LEGACY);
                        dagger.internal.Preconditions.checkNotNullFromProvides(playService);
                        return playService;
                    }
                case 205:
                    {
                        // SubtitleV2ApiService uses LEGACY_WITH_COOKIE, as do the history service,
                        // the community V2 service, the content detail service and the user V1
                        // service.
                        SubtitleV2ApiService subtitleV2ApiService = (SubtitleV2ApiService) this.component.createMainViewModelDeps().create(SubtitleV2ApiService.class, ApiClientType.LEGACY_WITH_COOKIE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(subtitleV2ApiService);
                        return subtitleV2ApiService;
                    }
                case 206:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        // The talk repository gets a TvingTalkRemoteSource, built here around the
                        // call runner and the service read from tvingTalkServiceProvider, together
                        // with the preference store.
                        TvingTalkService tvingTalkService = (TvingTalkService) this.component.tvingTalkServiceProvider.get();
                        TvingTalkRemoteSource tvingTalkCallRunner = new TvingTalkRemoteSource(apiCallRunner, tvingTalkService);
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        return new TvingTalkRepository(tvingTalkCallRunner, preferenceStore);
                    }
                case 207:
                    {
                        // The TVING_TALK client type is used only by this service.
                        TvingTalkService tvingTalkService = (TvingTalkService) this.component.createMainViewModelDeps().create(TvingTalkService.class, ApiClientType.TVING_TALK);
                        dagger.internal.Preconditions.checkNotNullFromProvides(tvingTalkService);
                        return tvingTalkService;
                    }
                case 208:
                    {
                        // CheckV1ApiService is the only service that uses
                        // ACCESS_TOKEN_WITH_TVING_TOKEN.
                        CheckV1ApiService checkV1ApiService = (CheckV1ApiService) this.component.createMainViewModelDeps().create(CheckV1ApiService.class, ApiClientType.ACCESS_TOKEN_WITH_TVING_TOKEN);
                        dagger.internal.Preconditions.checkNotNullFromProvides(checkV1ApiService);
                        return checkV1ApiService;
                    }
                case 209:
                    {
                        // BackgroundExecutor is handed kotlinx Dispatchers.IO directly rather than
                        // a dispatcher from the dispatcher provider, so what that provider returns
                        // does not affect it.
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                        return new BackgroundExecutor(dispatcher);
                    }
                case 210:
                    {
                        // History has two services: this one with LEGACY_WITH_COOKIE, and a BFF
                        // one in case 211.
                        HistoryApiService historyApiService = (HistoryApiService) this.component.createMainViewModelDeps().create(HistoryApiService.class, ApiClientType.LEGACY_WITH_COOKIE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(historyApiService);
                        return historyApiService;
                    }
                case 211:
                    {
                        HistoryBffApiService historyBffApiService = (HistoryBffApiService) this.component.createMainViewModelDeps().create(HistoryBffApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(historyBffApiService);
                        return historyBffApiService;
                    }
                case 212:
                    {
                        // Purchase V3 here and purchase V4 in case 213 both use the BFF client
                        // type.
                        PurchaseV3ApiService purchaseV3ApiService = (PurchaseV3ApiService) this.component.createMainViewModelDeps().create(PurchaseV3ApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(purchaseV3ApiService);
                        return purchaseV3ApiService;
                    }
                case 213:
                    {
                        PurchaseV4ApiService purchaseV4ApiService = (PurchaseV4ApiService) this.component.createMainViewModelDeps().create(PurchaseV4ApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(purchaseV4ApiService);
                        return purchaseV4ApiService;
                    }
                case 214:
                    {
                        // Community V2 uses LEGACY_WITH_COOKIE, while community V3 in case 215
                        // uses BFF.
                        CommunityV2ApiService communityV2ApiService = (CommunityV2ApiService) this.component.createMainViewModelDeps().create(CommunityV2ApiService.class, ApiClientType.LEGACY_WITH_COOKIE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(communityV2ApiService);
                        return communityV2ApiService;
                    }
                case 215:
                    {
                        CommunityV3ApiService communityV3ApiService = (CommunityV3ApiService) this.component.createMainViewModelDeps().create(CommunityV3ApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(communityV3ApiService);
                        return communityV3ApiService;
                    }
                case 216:
                    {
                        // Cases 216, 254 and 257 each wrap the analytics collector in a new
                        // AnalyticsLogger, so every object built there gets its own logger around
                        // the collector.
                        AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) this.component.analyticsEventCollectorProvider.get();
                        AnalyticsLogger analyticsLogger = new AnalyticsLogger(analyticsEventCollector);
                        return new EventLogRepository(analyticsLogger);
                    }
                case 217:
                    {
                        BackOfficePopUpService backOfficePopUpService = (BackOfficePopUpService) this.component.createMainViewModelDeps().create(BackOfficePopUpService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(backOfficePopUpService);
                        return backOfficePopUpService;
                    }
                case 218:
                    {
                        // Builds the provision repository in three parts. The provision API
                        // service, the static call runner and the service factory form an
                        // AppDataManager. The preference store and Gson form a CompositeSource.
                        // The service context, the preference store again and the app version info
                        // complete the arguments.
                        ProvisionApiService provisionApiService = (ProvisionApiService) this.component.provisionApiServiceProvider.get();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        ApiServiceFactory apiServiceFactory = this.component.createMainViewModelDeps();
                        AppDataManager provisionSource = new AppDataManager(provisionApiService, apiCallRunner, apiServiceFactory);
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        com.google.gson.Gson gson = (com.google.gson.Gson) this.component.gsonProvider.get();
                        CompositeSource cachedSettings = new CompositeSource(preferenceStore, gson);
                        ServiceContext serviceContext = this.component.serviceContext();
                        // preferenceStoreProvider is read a second time for the repository's own
                        // argument; it is the same object as the one inside CompositeSource only
                        // if that provider reuses its instance.
                        PreferenceStore provisionPreferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        AppVersionInfo appVersionInfo = (AppVersionInfo) this.component.appVersionInfoProvider.get();
                        return new ProvisionRepository(provisionSource, cachedSettings, serviceContext, provisionPreferenceStore, appVersionInfo);
                    }
                case 219:
                    {
                        // The provision service here, the boot config service (case 57) and the
                        // buffer and TTV service (case 224) all use the PROVISION client type.
                        ProvisionApiService provisionApiService = (ProvisionApiService) this.component.createMainViewModelDeps().create(ProvisionApiService.class, ApiClientType.PROVISION);
                        dagger.internal.Preconditions.checkNotNullFromProvides(provisionApiService);
                        return provisionApiService;
                    }
                case 220:
                    // Returns a default Gson with no custom settings. Case 218 reads a Gson
                    // through gsonProvider, while case 165 builds its own lenient one.
                    return new com.google.gson.Gson();
                case 221:
                    {
                        // The SupervisorJob means a failing child coroutine cancels neither its
                        // siblings nor the scope, and the scope runs on Dispatchers.Default. A new
                        // scope with its own job is built on every get, so work launched in scopes
                        // from different calls cannot be cancelled together.
                        kotlinx.coroutines.Job job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
                        kotlinx.coroutines.CoroutineDispatcher ignored = kotlinx.coroutines.Dispatchers.getDefault();
                        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(job, kotlinx.coroutines.Dispatchers.getDefault()));
                    }
                case 222:
                    {
                        // BufferInfoFetcher wraps the buffer and TTV data source, which case 223
                        // builds around a service created with the PROVISION type in case 224.
                        BufferAndTtvRemoteDataSource bufferAndTtvRemoteDataSource = (BufferAndTtvRemoteDataSource) this.component.bufferAndTtvRemoteDataSourceProvider.get();
                        bufferAndTtvRemoteDataSource.getClass();
                        return new BufferInfoFetcher(bufferAndTtvRemoteDataSource);
                    }
                case 223:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        BufferAndTtvApiService bufferAndTtvApiService = (BufferAndTtvApiService) this.component.bufferAndTtvApiServiceProvider.get();
                        return new BufferAndTtvRemoteDataSourceImpl(apiCallRunner, bufferAndTtvApiService);
                    }
                case 224:
                    {
                        BufferAndTtvApiService bufferAndTtvApiService = (BufferAndTtvApiService) this.component.createMainViewModelDeps().create(BufferAndTtvApiService.class, ApiClientType.PROVISION);
                        dagger.internal.Preconditions.checkNotNullFromProvides(bufferAndTtvApiService);
                        return bufferAndTtvApiService;
                    }
                case 225:
                    {
                        AdvertisementApiService advertisementApiService = (AdvertisementApiService) this.component.createMainViewModelDeps().create(AdvertisementApiService.class, ApiClientType.ADVERTISEMENT);
                        dagger.internal.Preconditions.checkNotNullFromProvides(advertisementApiService);
                        return advertisementApiService;
                    }
                case 226:
                    {
                        // LiveScheduleRepository takes a LiveScheduleRemoteSource; case 227 builds
                        // a BandLiveScheduleSource from the band API service and the error
                        // handler.
                        LiveScheduleRemoteSource liveScheduleRemoteSource = (LiveScheduleRemoteSource) this.component.liveScheduleRemoteSourceProvider.get();
                        return new LiveScheduleRepository(liveScheduleRemoteSource);
                    }
                case 227:
                    {
                        BandApiService bandApiService = (BandApiService) this.component.bandApiServiceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new BandLiveScheduleSource(bandApiService, apiErrorHandler);
                    }
                case 228:
                    {
                        // Watch reservation follows the same two-step pattern: this repository
                        // wraps a remote source, and case 229 builds
                        // DefaultWatchReservationRemoteSource from the band service, the error
                        // handler and the call runner.
                        WatchReservationRemoteSource watchReservationRemoteSource = (WatchReservationRemoteSource) this.component.watchReservationRemoteSourceProvider.get();
                        return new WatchReservationRepository(watchReservationRemoteSource);
                    }
                case 229:
                    {
                        BandApiService bandApiService = (BandApiService) this.component.bandApiServiceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        return new DefaultWatchReservationRemoteSource(bandApiService, apiErrorHandler, apiCallRunner);
                    }
                case 230:
                    {
                        // The vote chain has three steps: case 232 creates the VoteService with
                        // the VOTE client type, case 231 wraps it in DefaultVoteRemoteDataSource,
                        // and this case wraps that source in VoteRepository.
                        VoteRemoteDataSource voteRemoteDataSource = (VoteRemoteDataSource) this.component.voteRemoteDataSourceProvider.get();
                        return new VoteRepository(voteRemoteDataSource);
                    }
                case 231:
                    {
                        Object ignored = DefaultVoteRemoteDataSource.Companion;
                        VoteService voteService = (VoteService) this.component.voteServiceProvider.get();
                        return new DefaultVoteRemoteDataSource(voteService);
                    }
                case 232:
                    {
                        VoteService voteService = (VoteService) this.component.createMainViewModelDeps().create(VoteService.class, ApiClientType.VOTE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(voteService);
                        return voteService;
                    }
                case 233:
                    {
                        // ScheduleRepository uses the band API service directly, together with the
                        // error handler, with no remote-source layer in between.
                        BandApiService bandApiService = (BandApiService) this.component.bandApiServiceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new ScheduleRepository(bandApiService, apiErrorHandler);
                    }
                case 234:
                    // BandEventBus and ProgramState take no arguments and are created anew on
                    // every get.
                    return new BandEventBus();
                case 235:
                    return new ProgramState();
                case 236:
                    {
                        MyV3ApiService myV3ApiService = (MyV3ApiService) this.component.createMainViewModelDeps().create(MyV3ApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(myV3ApiService);
                        return myV3ApiService;
                    }
                case 237:
                    {
                        // ContentDetailApiService uses LEGACY_WITH_COOKIE; case 243 reads it
                        // through contentDetailApiServiceProvider alongside the VOD service.
                        ContentDetailApiService contentDetailApiService = (ContentDetailApiService) this.component.createMainViewModelDeps().create(ContentDetailApiService.class, ApiClientType.LEGACY_WITH_COOKIE);
                        dagger.internal.Preconditions.checkNotNullFromProvides(contentDetailApiService);
                        return contentDetailApiService;
                    }
                case 238:
                    {
                        Object ignored = ContentInfoFetcher.Companion;
                        // ContentInfoFetcher combines the content info data source (case 239
                        // builds one), the error handler, and the object returned by
                        // component.deviceIdRepository(), typed ImageUrlBuilder.
                        ContentInfoRemoteDataSource contentInfoRemoteDataSource = (ContentInfoRemoteDataSource) this.component.contentInfoRemoteDataSourceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        ImageUrlBuilder contentInfoMapper = this.component.deviceIdRepository();
                        return new ContentInfoFetcher(contentInfoRemoteDataSource, apiErrorHandler, contentInfoMapper);
                    }
                case 239:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        ContentInfoApiService contentInfoApiService = (ContentInfoApiService) this.component.contentInfoApiServiceProvider.get();
                        return new ContentInfoRemoteDataSourceImpl(apiCallRunner, contentInfoApiService);
                    }
                case 240:
                    {
                        // ContentInfoApiService uses LEGACY_WITH_TOKEN, as does the prerelease
                        // clip service in case 250.
                        ContentInfoApiService contentInfoApiService = (ContentInfoApiService) this.component.createMainViewModelDeps().create(ContentInfoApiService.class, ApiClientType.LEGACY_WITH_TOKEN);
                        dagger.internal.Preconditions.checkNotNullFromProvides(contentInfoApiService);
                        return contentInfoApiService;
                    }
                case 241:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        RatingApiService ratingApiService = (RatingApiService) this.component.ratingApiServiceProvider.get();
                        // Here CompositeSource is built from the call runner and the rating
                        // service, while case 218 builds one from the preference store and Gson,
                        // so the class offers both constructors.
                        CompositeSource ratingSource = new CompositeSource(apiCallRunner, ratingApiService);
                        return new RatingRepository(ratingSource);
                    }
                case 242:
                    {
                        RatingApiService ratingApiService = (RatingApiService) this.component.createMainViewModelDeps().create(RatingApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(ratingApiService);
                        return ratingApiService;
                    }
                case 243:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        // VodRemoteDataSource takes two services: the VOD service (BFF, case 244)
                        // and the content detail service (LEGACY_WITH_COOKIE, case 237). One data
                        // source therefore talks through two different client types.
                        VodApiService vodApiService = (VodApiService) this.component.vodApiServiceProvider.get();
                        ContentDetailApiService contentDetailApiService = (ContentDetailApiService) this.component.contentDetailApiServiceProvider.get();
                        return new VodRemoteDataSource(apiCallRunner, vodApiService, contentDetailApiService);
                    }
                case 244:
                    {
                        VodApiService vodApiService = (VodApiService) this.component.createMainViewModelDeps().create(VodApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(vodApiService);
                        return vodApiService;
                    }
                case 245:
                    {
                        // CastRepository here and CastManagerHolder in case 266 both take the
                        // manager from googleCastManagerProvider; case 169 shows that manager
                        // being built.
                        GoogleCastManager googleCastManager = (GoogleCastManager) this.component.googleCastManagerProvider.get();
                        return new CastRepository(googleCastManager);
                    }
                case 246:
                    {
                        // AppUpdateChecker combines the preferences, the update state and the app
                        // version info, all three null-checked; case 247 creates an UpdateState.
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        UpdateState updateState = (UpdateState) this.component.updateStateProvider.get();
                        AppVersionInfo appVersionInfo = (AppVersionInfo) this.component.appVersionInfoProvider.get();
                        preferenceStore.getClass();
                        updateState.getClass();
                        appVersionInfo.getClass();
                        return new AppUpdateChecker(preferenceStore, updateState, appVersionInfo);
                    }
                case 247:
                    return new UpdateState();
                case 248:
                    {
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        // PushSettingsStore wraps the preference store without a null check.
                        return new PushSettingsStore(preferenceStore);
                    }
                case 249:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        // The prerelease clip data source pairs the call runner with the service
                        // that case 250 creates with LEGACY_WITH_TOKEN.
                        PrereleaseClipListApiService prereleaseClipListApiService = (PrereleaseClipListApiService) this.component.prereleaseClipListApiServiceProvider.get();
                        return new PrereleaseClipRemoteDataSource(apiCallRunner, prereleaseClipListApiService);
                    }
                case 250:
                    {
                        PrereleaseClipListApiService prereleaseClipListApiService = (PrereleaseClipListApiService) this.component.createMainViewModelDeps().create(PrereleaseClipListApiService.class, ApiClientType.LEGACY_WITH_TOKEN);
                        dagger.internal.Preconditions.checkNotNullFromProvides(prereleaseClipListApiService);
                        return prereleaseClipListApiService;
                    }
                case 251:
                    {
                        // The short drama chain has three steps: case 253 makes the BFF service,
                        // case 252 wraps it with the call runner, and this case adds the error
                        // handler.
                        ShortDramaRemoteDataSource remoteDataSource = (ShortDramaRemoteDataSource) this.component.shortDramaRemoteDataSourceProvider.get();
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        return new ShortDramaRepository(remoteDataSource, apiErrorHandler);
                    }
                case 252:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        ShortDramaApiService shortDramaApiService = (ShortDramaApiService) this.component.shortDramaApiServiceProvider.get();
                        return new ShortDramaRemoteDataSourceImpl(apiCallRunner, shortDramaApiService);
                    }
                case 253:
                    {
                        ShortDramaApiService shortDramaApiService = (ShortDramaApiService) this.component.createMainViewModelDeps().create(ShortDramaApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(shortDramaApiService);
                        return shortDramaApiService;
                    }
                case 254:
                    {
                        AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) this.component.analyticsEventCollectorProvider.get();
                        AnalyticsLogger analyticsLogger = new AnalyticsLogger(analyticsEventCollector);
                        return new ShortsAnalytics(analyticsLogger);
                    }
                case 255:
                    {
                        this.component.getClass();
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        // A new ShortsRemoteDataSource is built here, and case 257 builds another
                        // one around a service from the same provider, so the two repositories
                        // never share a data source object.
                        ShortsApiService shortsApiService = (ShortsApiService) this.component.shortsApiServiceProvider.get();
                        ShortsRemoteDataSource shortsRemoteDataSource = new ShortsRemoteDataSource(apiCallRunner, shortsApiService);
                        StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                        PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                        // The value of castPlaybackController is cast to CastPlaybackController
                        // and passed on without a null check.
                        return new ShortsRepository(shortsRemoteDataSource, apiErrorHandler, preferenceStore, (CastPlaybackController) this.component.castPlaybackController.get());
                    }
                case 256:
                    {
                        ShortsApiService shortsApiService = (ShortsApiService) this.component.createMainViewModelDeps().create(ShortsApiService.class, ApiClientType.BFF);
                        dagger.internal.Preconditions.checkNotNullFromProvides(shortsApiService);
                        return shortsApiService;
                    }
                case 257:
                    {
                        AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) this.component.analyticsEventCollectorProvider.get();
                        AnalyticsLogger analyticsLogger = new AnalyticsLogger(analyticsEventCollector);
                        ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                        ShortsApiService shortsApiService = (ShortsApiService) this.component.shortsApiServiceProvider.get();
                        ShortsRemoteDataSource shortsRemoteDataSource = new ShortsRemoteDataSource(apiCallRunner, shortsApiService);
                        // PagingSourceFactory receives the data source plus an integer argument
                        // that it handles itself; the feed repository pairs the factory with a
                        // fresh AnalyticsLogger.
                        PagingSourceFactory pagingSourceFactory = new PagingSourceFactory(shortsRemoteDataSource, 14);
                        return new ShortsFeedRepository(analyticsLogger, pagingSourceFactory);
                    }
                case 258:
                    {
                        // Forwards playerViewRegistryProvider after a null check; case 140
                        // constructs a PlayerViewRegistry.
                        PlayerViewRegistry playerViewRegistry = (PlayerViewRegistry) this.component.playerViewRegistryProvider.get();
                        playerViewRegistry.getClass();
                        return playerViewRegistry;
                    }
                case 259:
                    {
                        // MediaSessionNotifier and PlayerMediaSessionProvider (case 261) both take
                        // only the context.
                        return new MediaSessionNotifier(this.component.appHolder.context);
                    }
                case 260:
                    return new WindowInsetsStateProvider();
                case 261:
                    return new PlayerMediaSessionProvider(this.component.appHolder.context);
                case 262:
                    return new IntroMenuHolder();
                case 263:
                    return new ModalFlowManager();
                case 264:
                    return new OneLinkManager();
                case 265:
                    // AnalyticsTracker receives the collector directly, without the
                    // AnalyticsLogger wrapper used by cases 216, 254 and 257.
                    return new AnalyticsTracker((AnalyticsEventCollector) this.component.analyticsEventCollectorProvider.get());
                case 266:
                    return new CastManagerHolder((GoogleCastManager) this.component.googleCastManagerProvider.get());
                // The labels in this switch are not in numeric order, since 290–299 come before
                // 281–287; the order of case labels has no effect on which case runs.
                case 290:
                    return new AnalyticsHelper();
                case 291:
                    return new DialogStore();
                case 292:
                    return new FragmentRouter();
                case 293:
                    return new CpuDiagnostics();
                case 294:
                    return new WebViewPreloadManager();
                case 295:
                    return new BrazeControllerImpl();
                case 296:
                    return new PendingDeepLinkHolder();
                case 297:
                    // DeepLinkMatcher gets a new HostPolicy on every get; case 299 reads a matcher
                    // through deepLinkMatcherProvider.
                    return new DeepLinkMatcher(new HostPolicy());
                case 298:
                    return new WebRepository();
                case 299:
                    // One navigator for info pages, web links and sharing.
                    return new InfoPageNavigator(this.component.createTokenInterceptor(), this.component.webUrlBuilder(), new AppRouter(),
                            (DeepLinkMatcher) this.component.deepLinkMatcherProvider.get());
                case 281:
                    return new AppsFlyerSource();
                case 282:
                    // The deep link handler combines the context, the AppsFlyer source and the
                    // OneLink manager; both provider values are cast without a null check.
                    return new AppsFlyerDeepLinkHandler(this.component.appHolder.context,
                            (AppsFlyerSource) this.component.appsFlyerSourceProvider.get(),
                            (OneLinkManager) this.component.oneLinkManagerProvider.get());
                case 283:
                    return new DownloadToolTipEventHolder();
                case 284:
                    // AuthGateNavigator gets a new WebUrlProvider and the context.
                    return new AuthGateNavigator(new WebUrlProvider(), this.component.appHolder.context);
                case 285:
                    // Builds a three-level chain: a WebUrlBuilder over serviceCaller() with the
                    // integer 1, inside a DownloadPlayerLauncher with the preference store, inside
                    // the VodNavigator.
                    return new VodNavigator(new DownloadPlayerLauncher(new WebUrlBuilder(this.component.serviceCaller(), 1),
                            (PreferenceStore) this.component.preferenceStoreProvider.get()));
                case 286:
                    // The route of the screen on top, shared by the main screen and its fragments.
                    return new LifecycleOwnerHolder();
                case 287:
                    // The sports screens' navigator: opens external links.
                    return new DialogNavigator();
                default:
                    // Reached by indices 267–280, 288 and 289, which have no case.
                    throw new AssertionError(providerIndex);
            }
        } else {
            // Reached when the group is neither 0, 1 nor 2, that is, for any index of 300 or more,
            // or -100 or less.
            throw new AssertionError(providerIndex);
        }
    }

    /**
     * Handles indices 0–99 on behalf of get, but it is public, so a direct call on a factory whose
     * index lies outside 0–99 throws AssertionError. For example, a factory with index 150 works
     * through get but not through createInstance.
     */
    public final Object createInstance() {
        int providerIndex = this.providerIndex;
        switch (providerIndex) {
            case 0:
                {
                    // The Hackle tracker combines the context, the developer configuration and the
                    // AppInfoSource from providerD. Case 31 puts a HackleEventTracker into the
                    // analytics collector's tracker set.
                    Context context = this.component.appHolder.context;
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                    AppInfoSource castHolderWrapper = (AppInfoSource) this.component.providerD.get();
                    developerConfiguration.getClass();
                    castHolderWrapper.getClass();
                    return new HackleEventTracker(context, developerConfiguration, castHolderWrapper);
                }
            case 1:
                // DeveloperConfiguration takes no arguments; cases 0, 5, 15, 32, 35 and 125 read
                // it through developerConfigurationProvider.
                return new DeveloperConfiguration();
            case 2:
                {
                    return new DeviceInfo(this.component.appHolder.context);
                }
            case 3:
                return new AppsFlyerConfig();
            case 4:
                {
                    // Forwards brazeProviderProvider after a null check; case 5 is where a
                    // BrazeProvider is assembled.
                    BrazeProvider brazeProvider = (BrazeProvider) this.component.brazeProviderProvider.get();
                    brazeProvider.getClass();
                    return brazeProvider;
                }
            case 5:
                {
                    // BrazeProvider is assembled from seven parts. Three come straight from
                    // provider fields, two are built here (a Timer2 over the session store and
                    // preferences, and a UserAttributeSync over the account repository,
                    // preferences, auth bridge and IO dispatcher), and the event queue and
                    // settings come from their providers. None of the seven is null-checked.
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                    BrazeEventTracker brazeEventTracker = (BrazeEventTracker) this.component.brazeEventTrackerProvider.get();
                    CoroutineHolder coroutineHolder = (CoroutineHolder) this.component.coroutineHolderProvider.get();
                    Object ignored = Timer2.DEFAULT;
                    SessionStore sessionStore = (SessionStore) this.component.sessionStoreProvider.get();
                    PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                    Timer2 timer2 = new Timer2(sessionStore, preferenceStore);
                    AccountRepository accountRepository = this.component.accountRepository();
                    // The preference store is read again for the sync helper; it matches the one
                    // given to Timer2 only if the provider reuses its instance.
                    PreferenceStore syncPreferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                    BrazeAuthRepository authBridge = (BrazeAuthRepository) this.component.authBridgeProvider.get();
                    // UserAttributeSync is given kotlinx Dispatchers.IO directly, not a dispatcher
                    // from the dispatcher provider.
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    UserAttributeSync userAttributeSync = new UserAttributeSync(accountRepository, syncPreferenceStore, authBridge, dispatcher);
                    androidx.navigation3.runtime.NavBackStack eventQueue = (androidx.navigation3.runtime.NavBackStack) this.component.eventQueueProvider.get();
                    BrazeSettings brazeSettings = (BrazeSettings) this.component.brazeSettingsProvider.get();
                    return new BrazeProvider(developerConfiguration, brazeEventTracker, coroutineHolder, timer2, userAttributeSync, eventQueue, brazeSettings);
                }
            case 6:
                {
                    // BrazeEventTracker needs the context and the AppInfoSource from providerD,
                    // which is null-checked.
                    Context context = this.component.appHolder.context;
                    AppInfoSource castHolderWrapper = (AppInfoSource) this.component.providerD.get();
                    castHolderWrapper.getClass();
                    return new BrazeEventTracker(context, castHolderWrapper);
                }
            case 7:
                {
                    // CoroutineHolder collects the Braze auth repository, the header helper, the
                    // push manager, the build config and the IO dispatcher. Cases 8, 18 and 19
                    // show how the repository, the push manager and the build config are built.
                    BrazeAuthRepository brazeAuthRepository = (BrazeAuthRepository) this.component.brazeAuthRepositoryProvider.get();
                    LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                    PushManager pushManager = (PushManager) this.component.pushManagerProvider.get();
                    BuildConfigProvider buildConfigProvider = (BuildConfigProvider) this.component.buildConfigProviderProvider.get();
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                    return new CoroutineHolder(brazeAuthRepository, authTokenStore, pushManager, buildConfigProvider, dispatcher);
                }
            case 8:
                {
                    Object ignored = Timer2.DEFAULT;
                    this.component.getClass();
                    ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                    BrazeAuthV1ApiService brazeAuthV1ApiService = (BrazeAuthV1ApiService) this.component.brazeAuthV1ApiServiceProvider.get();
                    // Timer2 is built here from the call runner and the Braze auth service, and in
                    // case 5 from the session store and preferences, so the class offers both
                    // constructors.
                    Timer2 timer2 = new Timer2(apiCallRunner, brazeAuthV1ApiService);
                    return new BrazeAuthRepository(timer2);
                }
            case 9:
                {
                    // BrazeAuthV1ApiService uses AUTH_TOKEN_CLIENT, like the bill V1 and V3, QR
                    // login and profile services; case 8 reads it through
                    // brazeAuthV1ApiServiceProvider.
                    BrazeAuthV1ApiService brazeAuthV1ApiService = (BrazeAuthV1ApiService) this.component.createMainViewModelDeps().create(BrazeAuthV1ApiService.class, ApiClientType.AUTH_TOKEN_CLIENT);
                    dagger.internal.Preconditions.checkNotNullFromProvides(brazeAuthV1ApiService);
                    return brazeAuthV1ApiService;
                }
            case 10:
                {
                    // The cache directory is checked with Objects.requireNonNull, so a null
                    // directory throws NullPointerException here instead of inside CacheDirectory.
                    File file = this.component.appHolder.context.getCacheDir();
                    return new CacheDirectory(Objects.requireNonNull(file));
                }
            case 11:
                {
                    // PreferenceStore is built from the context alone, and many cases read it
                    // through preferenceStoreProvider.
                    return new PreferenceStore(this.component.appHolder.context);
                }
            case 12:
                // Returns the ServerTimeSource singleton, so every get yields the same object no
                // matter how the component wraps this index.
                return ServerTimeSource.INSTANCE;
            case 13:
                {
                    return new DefaultUserAgentSource(this.component.appHolder.context);
                }
            case 14:
                // Case 16 adds an interceptor read through networkLoggingInterceptorProvider as a
                // network interceptor of the main OkHttpClient.
                return new NetworkLoggingInterceptor();
            case 15:
                {
                    // AuthTokenRefresher receives the header helper and a javax.inject.Provider
                    // instead of a ready StoreHolder.
                    LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                    okhttp3.OkHttpClient okHttpClient = (okhttp3.OkHttpClient) this.component.okHttpClientProvider.get();
                    // The token call is the billing service's account token (bill v3), built when a refresh runs.
                    javax.inject.Provider<StoreHolder> tokenService = () -> new StoreHolder(CoreComponent.newDataSource(),
                            (BillV1ApiService) this.component.providerV7.get(), (BillV2ApiService) this.component.providerW7.get(),
                            (BillV3ApiService) this.component.providerX7.get());
                    // The lambda runs only when the refresher calls get on it. At that point it
                    // reads the three bill services from providerV7, providerW7 and providerX7 and
                    // builds a new StoreHolder with a new data source, so nothing bill-related is
                    // resolved while the refresher is being constructed.
                    return new AuthTokenRefresher(authTokenStore, tokenService);
                }
            case 16:
                {
                    // Builds an OkHttpClient with three application interceptors (over the user
                    // agent source, over the service context, and the request interceptor) and one
                    // network interceptor.
                    UserAgentSource userAgentSource = (UserAgentSource) this.component.userAgentSourceProvider.get();
                    HeaderInterceptor userAgentInterceptor = new HeaderInterceptor(userAgentSource);
                    ServiceContext serviceContext = this.component.serviceContext();
                    // HeaderInterceptor appears in several forms in this file: over a user agent
                    // source, over the service context with 3, over a cookie header source with 8
                    // (case 41), and with no arguments (case 44).
                    HeaderInterceptor serviceContextInterceptor = new HeaderInterceptor(serviceContext, 3);
                    NetworkLoggingInterceptor networkLoggingInterceptor = (NetworkLoggingInterceptor) this.component.networkLoggingInterceptorProvider.get();
                    okhttp3.Interceptor requestInterceptor = (okhttp3.Interceptor) this.component.requestInterceptorProvider.get();
                    networkLoggingInterceptor.getClass();
                    requestInterceptor.getClass();
                    // newBuilder is called on a freshly created client, so this builder starts
                    // from OkHttp's default settings.
                    okhttp3.OkHttpClient.Builder okhttpClientBuilder = new okhttp3.OkHttpClient().newBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connect, read and write each time out after 60 seconds. These are
                    // per-operation limits; no call timeout is set, so OkHttp's default of no
                    // overall limit applies to a whole call.
                    okhttpClientBuilder.connectTimeout(60L, unit);
                    okhttpClientBuilder.readTimeout(60L, unit);
                    okhttpClientBuilder.writeTimeout(60L, unit);
                    // A network interceptor sees each request actually sent over the network,
                    // including redirects and retries, together with the headers OkHttp adds.
                    okhttpClientBuilder.networkInterceptors().add(networkLoggingInterceptor);
                    // Application interceptors run once per call in the order they were added. On
                    // the way out, the interceptor over the user agent source runs first, then the
                    // one over the service context, then requestInterceptor.
                    okhttpClientBuilder.interceptors().add(userAgentInterceptor);
                    okhttpClientBuilder.interceptors().add(serviceContextInterceptor);
                    okhttpClientBuilder.interceptors().add(requestInterceptor);
                    return okhttpClientBuilder.build();
                }
            case 17:
                {
                    // An empty Optional never invokes map, so InterceptorMapper is never applied
                    // and the result is always the Interceptor supplied by
                    // DefaultInterceptorSupplier.
                    Optional optional = Optional.empty();
                    optional.getClass();
                    new IndexedFunction(9);
                    Object interceptor = optional.map(new InterceptorMapper()).orElseGet(new DefaultInterceptorSupplier());
                    interceptor.getClass();
                    return (okhttp3.Interceptor) interceptor;
                }
            case 18:
                {
                    return new DefaultPushManager(this.component.appHolder.context);
                }
            case 19:
                return new DefaultBuildConfigProvider();
            case 20:
                {
                    LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                    StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                    // The provider for the analytics collector is passed itself, not its value, so
                    // SignInStateRefresher decides when, and whether, the collector is created.
                    return new SignInStateRefresher(authTokenStore, apiErrorHandler, this.component.analyticsEventCollectorProvider);
                }
            case 21:
                {
                    // PlayerSettings combines the context with the settings defaults, which case
                    // 22 constructs; many player cases read PlayerSettings through
                    // playerSettingsProvider.
                    Context context = this.component.appHolder.context;
                    SettingsDependency settingsDefaults = (SettingsDependency) this.component.settingsDefaultsProvider.get();
                    settingsDefaults.getClass();
                    return new PlayerSettings(context, settingsDefaults);
                }
            case 22:
                return new SettingsDefaults();
            case 23:
                {
                    // The auth, QR login, affiliation and common services in cases 23 to 26 use
                    // four different client types: AUTH, AUTH_TOKEN_CLIENT, AFFILIATION and
                    // COMMON.
                    AuthV1ApiService authV1ApiService = (AuthV1ApiService) this.component.createMainViewModelDeps().create(AuthV1ApiService.class, ApiClientType.AUTH);
                    dagger.internal.Preconditions.checkNotNullFromProvides(authV1ApiService);
                    return authV1ApiService;
                }
            case 24:
                {
                    QrLoginV1ApiService qrLoginV1ApiService = (QrLoginV1ApiService) this.component.createMainViewModelDeps().create(QrLoginV1ApiService.class, ApiClientType.AUTH_TOKEN_CLIENT);
                    dagger.internal.Preconditions.checkNotNullFromProvides(qrLoginV1ApiService);
                    return qrLoginV1ApiService;
                }
            case 25:
                {
                    AffiliationApiService affiliationApiService = (AffiliationApiService) this.component.createMainViewModelDeps().create(AffiliationApiService.class, ApiClientType.AFFILIATION);
                    dagger.internal.Preconditions.checkNotNullFromProvides(affiliationApiService);
                    return affiliationApiService;
                }
            case 26:
                {
                    CommonApiService commonApiService = (CommonApiService) this.component.createMainViewModelDeps().create(CommonApiService.class, ApiClientType.COMMON);
                    dagger.internal.Preconditions.checkNotNullFromProvides(commonApiService);
                    return commonApiService;
                }
            case 27:
                {
                    Object ignored = PreferencesDataStoreRepository.DEFAULT;
                    // The repository wraps the DataStore from dataStoreProvider; case 28 obtains a
                    // DataStore of that type from getAppPreferencesDataStore.
                    androidx.datastore.core.DataStore dataStore = (androidx.datastore.core.DataStore) this.component.dataStoreProvider.get();
                    return new PreferencesDataStoreRepository(dataStore);
                }
            case 28:
                {
                    // The DataStore is obtained from a top-level helper on the context rather than
                    // constructed here.
                    return (androidx.datastore.core.DataStore) DataStoreHolderKt.getAppPreferencesDataStore(this.component.appHolder.context);
                }
            case 29:
                {
                    UserV1ApiService userV1ApiService = (UserV1ApiService) this.component.createMainViewModelDeps().create(UserV1ApiService.class, ApiClientType.LEGACY_WITH_COOKIE);
                    dagger.internal.Preconditions.checkNotNullFromProvides(userV1ApiService);
                    return userV1ApiService;
                }
            case 30:
                {
                    SearchApiService searchApiService = (SearchApiService) this.component.createMainViewModelDeps().create(SearchApiService.class, ApiClientType.BFF);
                    dagger.internal.Preconditions.checkNotNullFromProvides(searchApiService);
                    return searchApiService;
                }
            case 31:
                {
                    // Builds the analytics collector in two steps. First, four trackers go into an
                    // ImmutableSet. Then four further single-element sets each get their own
                    // Amplitude collector, read from the same provider.
                    EventCollector[] trackers = new EventCollector[4];
                    (trackers[0] = (AmplitudeEventCollector) this.component.amplitudeEventCollectorProvider.get()).getClass();
                    (trackers[1] = (AppsFlyerEventTracker) this.component.appsFlyerEventTrackerProvider.get()).getClass();
                    (trackers[2] = (BrazeEventTracker) this.component.brazeEventTrackerProvider.get()).getClass();
                    (trackers[3] = (HackleEventTracker) this.component.hackleEventTrackerProvider.get()).getClass();
                    // ImmutableSet.copyOf keeps the first occurrence of equal elements in array
                    // order. If two providers returned the same object, the set holds three
                    // trackers instead of four, in the order AmplitudeEventCollector,
                    // AppsFlyerEventTracker, BrazeEventTracker, HackleEventTracker.
                    com.google.common.collect.ImmutableSet<EventCollector> trackerSet = com.google.common.collect.ImmutableSet.copyOf(trackers);
                    // The Amplitude provider is read four more times, and each single-element set
                    // holds the same object as the tracker set only if that provider reuses its
                    // instance.
                    AmplitudeEventCollector firstCollector = (AmplitudeEventCollector) this.component.amplitudeEventCollectorProvider.get();
                    firstCollector.getClass();
                    com.google.common.collect.ImmutableSet<AmplitudeEventCollector> firstAdapter = com.google.common.collect.ImmutableSet.of(firstCollector);
                    AmplitudeEventCollector secondCollector = (AmplitudeEventCollector) this.component.amplitudeEventCollectorProvider.get();
                    secondCollector.getClass();
                    com.google.common.collect.ImmutableSet<AmplitudeEventCollector> secondAdapter = com.google.common.collect.ImmutableSet.of(secondCollector);
                    AmplitudeEventCollector thirdCollector = (AmplitudeEventCollector) this.component.amplitudeEventCollectorProvider.get();
                    thirdCollector.getClass();
                    com.google.common.collect.ImmutableSet<AmplitudeEventCollector> thirdAdapter = com.google.common.collect.ImmutableSet.of(thirdCollector);
                    AmplitudeEventCollector fourthCollector = (AmplitudeEventCollector) this.component.amplitudeEventCollectorProvider.get();
                    fourthCollector.getClass();
                    com.google.common.collect.ImmutableSet<AmplitudeEventCollector> fourthAdapter = com.google.common.collect.ImmutableSet.of(fourthCollector);
                    trackerSet.getClass();
                    return new AnalyticsEventCollector(trackerSet, firstAdapter, secondAdapter, thirdAdapter, fourthAdapter);
                }
            case 32:
                {
                    // The Amplitude collector takes the same three inputs as the Hackle tracker in
                    // case 0, and both provider values are null-checked.
                    Context context = this.component.appHolder.context;
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                    AppInfoSource castHolderWrapper = (AppInfoSource) this.component.providerD.get();
                    developerConfiguration.getClass();
                    castHolderWrapper.getClass();
                    return new AmplitudeEventCollector(context, developerConfiguration, castHolderWrapper);
                }
            case 33:
                {
                    Context context = this.component.appHolder.context;
                    AppsFlyerSource appsFlyerSource = (AppsFlyerSource) this.component.appsFlyerSourceProvider.get();
                    appsFlyerSource.getClass();
                    // The AppsFlyer tracker takes the context and the AppsFlyer source. Case 281
                    // constructs an AppsFlyerSource, and case 282 reads the same provider for the
                    // deep link handler.
                    return new AppsFlyerEventTracker(context, appsFlyerSource);
                }
            case 34:
                {
                    // ProfileV1ApiService uses AUTH_TOKEN_CLIENT.
                    ProfileV1ApiService profileV1ApiService = (ProfileV1ApiService) this.component.createMainViewModelDeps().create(ProfileV1ApiService.class, ApiClientType.AUTH_TOKEN_CLIENT);
                    dagger.internal.Preconditions.checkNotNullFromProvides(profileV1ApiService);
                    return profileV1ApiService;
                }
            case 35:
                {
                    Context context = this.component.appHolder.context;
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) this.component.developerConfigurationProvider.get();
                    // The consent manager gets the tracking preferences without a null check; case
                    // 36 builds them from the context.
                    TrackingPreferences trackingPreferences = (TrackingPreferences) this.component.trackingPreferencesProvider.get();
                    return new TrackingConsentManager(context, developerConfiguration, trackingPreferences);
                }
            case 36:
                {
                    Object ignored = TrackingPreferences.DEFAULT;
                    return new TrackingPreferences(this.component.appHolder.context);
                }
            case 37:
                {
                    // DownloadManagerImpl is assembled from the context and five bundles, whose
                    // types are built in cases 38, 60, 96, 100 and 105. All five are null-checked
                    // before construction.
                    Context context = this.component.appHolder.context;
                    DownloadManagerParams downloadRepository = (DownloadManagerParams) this.component.downloadRepositoryProvider.get();
                    DownloadServiceDeps playbackSessionFactory = (DownloadServiceDeps) this.component.playbackSessionFactoryProvider.get();
                    DownloadStorageDeps playbackDataSources = (DownloadStorageDeps) this.component.playbackDataSourcesProvider.get();
                    DownloadNetworkDeps notificationRepository = (DownloadNetworkDeps) this.component.downloadNotificationRepositoryProvider.get();
                    DownloadSystemDeps playbackReporter = (DownloadSystemDeps) this.component.playbackReporterProvider.get();
                    downloadRepository.getClass();
                    playbackSessionFactory.getClass();
                    playbackDataSources.getClass();
                    notificationRepository.getClass();
                    playbackReporter.getClass();
                    return new DownloadManagerImpl(context, downloadRepository, playbackSessionFactory, playbackDataSources, notificationRepository, playbackReporter);
                }
            case 38:
                {
                    // DownloadManagerParams collects seven collaborators, including media3's
                    // DownloadManager and DefaultDownloadIndex, and all seven are null-checked.
                    DownloadManager downloadManager = (DownloadManager) this.component.downloadManagerProvider.get();
                    DefaultDownloadIndex downloadIndex = (DefaultDownloadIndex) this.component.downloadIndexProvider.get();
                    HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) this.component.downloadDaoProvider.get();
                    DeviceCapabilities downloadFileManager = (DeviceCapabilities) this.component.downloadFileManagerProvider.get();
                    NetworkStatus networkStatus = (NetworkStatus) this.component.networkStatusProvider.get();
                    PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                    downloadManager.getClass();
                    downloadIndex.getClass();
                    downloadDao.getClass();
                    downloadFileManager.getClass();
                    networkStatus.getClass();
                    eventLogger.getClass();
                    dispatcherProvider.getClass();
                    return new DownloadManagerParams(downloadManager, downloadIndex, downloadDao, downloadFileManager, networkStatus, eventLogger, dispatcherProvider);
                }
            case 39:
                {
                    Context context = this.component.appHolder.context;
                    androidx.media3.datasource.DataSource.Factory dataSourceFactory = (androidx.media3.datasource.DataSource.Factory) this.component.providerQ2.get();
                    CacheManager cacheManager = (CacheManager) this.component.cacheManagerProvider.get();
                    DefaultDownloadIndex downloadIndex = (DefaultDownloadIndex) this.component.downloadIndexProvider.get();
                    dataSourceFactory.getClass();
                    cacheManager.getClass();
                    downloadIndex.getClass();
                    Object ignored = DownloadManager.DEFAULT_REQUIREMENTS;
                    // A new fixed pool of six threads is created on every get and goes only to
                    // CompositeFactory; the parallel-download limit set further down is a separate
                    // setting on the manager.
                    ExecutorService service = Executors.newFixedThreadPool(6);
                    service.getClass();
                    // CompositeFactory combines the data source factory from providerQ2, the cache
                    // manager and the pool; DownloadManager then uses it to create its
                    // downloaders.
                    CompositeFactory downloaderFactory = new CompositeFactory(dataSourceFactory, cacheManager, service);
                    // DownloadManager reads and writes download state through the given
                    // DefaultDownloadIndex; case 48 builds one over the StandaloneDatabaseProvider
                    // from exoDatabaseProvider.
                    DownloadManager downloadManager = new DownloadManager(context, downloadIndex, downloaderFactory);
                    // Allow only one parallel download.
                    downloadManager.setMaxParallelDownloads(1);
                    return downloadManager;
                }
            case 40:
                {
                    // Cases 40 and 98 are identical: each wraps the client returned by
                    // httpClientConfig() in a new HttpClientHolder.
                    okhttp3.OkHttpClient okHttpClient = this.component.httpClientConfig();
                    return new HttpClientHolder(okHttpClient);
                }
            case 41:
                {
                    CookieHeaderSource cookieHeaderSource = (CookieHeaderSource) this.component.cookieHeaderSourceProvider.get();
                    cookieHeaderSource.getClass();
                    // Wraps the cookie header source in a HeaderInterceptor with the integer 8;
                    // case 42 builds that source.
                    return new HeaderInterceptor(cookieHeaderSource, 8);
                }
            case 42:
                {
                    UserAgentSource userAgentSource = (UserAgentSource) this.component.userAgentSourceProvider.get();
                    userAgentSource.getClass();
                    // CookieHeaderSource depends on the user agent source, which is null-checked;
                    // case 13 builds a DefaultUserAgentSource.
                    return new CookieHeaderSource(userAgentSource);
                }
            case 43:
                {
                    okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    // At BASIC level the interceptor logs only request and response lines, without
                    // headers or bodies; case 84 builds an identical interceptor.
                    httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
                    return httpLoggingInterceptor;
                }
            case 44:
                return new HeaderInterceptor();
            case 45:
                {
                    // Cases 45 and 85 both return an empty list, and checkNotNullFromProvides
                    // always passes because emptyList never returns null.
                    List emptyList = kotlin.collections.CollectionsKt.emptyList();
                    dagger.internal.Preconditions.checkNotNullFromProvides(emptyList);
                    return emptyList;
                }
            case 46:
                {
                    Context context = this.component.appHolder.context;
                    StandaloneDatabaseProvider databaseProvider = (StandaloneDatabaseProvider) this.component.exoDatabaseProvider.get();
                    kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                    databaseProvider.getClass();
                    // CacheManager receives the context, the database provider from
                    // exoDatabaseProvider and the application scope.
                    return new CacheManager(context, databaseProvider, applicationScope);
                }
            case 47:
                {
                    // The provider is built on the application context. exoDatabaseProvider feeds
                    // cases 46, 48 and 142, so the cache manager, the download index and the
                    // SimpleCache share one database provider whenever the component reuses one
                    // instance.
                    Context applicationContext = this.component.appHolder.context.getApplicationContext();
                    return new StandaloneDatabaseProvider(applicationContext);
                }
            case 48:
                {
                    StandaloneDatabaseProvider databaseProvider = (StandaloneDatabaseProvider) this.component.exoDatabaseProvider.get();
                    databaseProvider.getClass();
                    // DefaultDownloadIndex stores media3's download records in the database of the
                    // given provider.
                    return new DefaultDownloadIndex(databaseProvider);
                }
            case 49:
                {
                    DownloadDatabase downloadDatabase = (DownloadDatabase) this.component.downloadDatabaseProvider.get();
                    downloadDatabase.getClass();
                    // The download DAO is read from the Room database and typed
                    // HttpDataSourceImpl; checkNotNullFromProvides throws if the database returned
                    // null.
                    HttpDataSourceImpl downloadDao = downloadDatabase.httpDataSource();
                    dagger.internal.Preconditions.checkNotNullFromProvides(downloadDao);
                    return downloadDao;
                }
            case 50:
                {
                    // Same Room setup as case 157: a named database file, a rebuild when no
                    // migration path exists, and queries allowed on the main thread.
                    androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(this.component.appHolder.context, DownloadDatabase.class, "tving_download_database");
                    builder.fallbackToDestructiveMigration(false);
                    builder.allowMainThreadQueries();
                    return (DownloadDatabase) builder.build();
                }
            case 51:
                {
                    return new DeviceCapabilities(this.component.appHolder.context);
                }
            case 52:
                {
                    return new NetworkStatus(this.component.appHolder.context);
                }
            case 53:
                {
                    DeviceInfo appEnvironment = this.component.deviceInfo();
                    // PlayerEventLogger gets only the device info, and many player cases read it
                    // through playerEventLoggerProvider.
                    return new PlayerEventLogger(appEnvironment);
                }
            case 54:
                {
                    return new DisplayInfo(this.component.appHolder.context);
                }
            case 55:
                {
                    // The boot config chain has four steps: case 57 makes the BootApiService with
                    // the PROVISION type, case 56 wraps it with the call runner, case 58 builds
                    // the cache over the preferences, and this case combines data source and
                    // cache.
                    AppBootConfigRemoteDataSource appBootConfigRemoteDataSource = (AppBootConfigRemoteDataSource) this.component.appBootConfigRemoteDataSourceProvider.get();
                    AppBootConfigCache appBootConfigCache = (AppBootConfigCache) this.component.appBootConfigCacheProvider.get();
                    appBootConfigRemoteDataSource.getClass();
                    appBootConfigCache.getClass();
                    return new AppBootConfigRepository(appBootConfigRemoteDataSource, appBootConfigCache);
                }
            case 56:
                {
                    this.component.getClass();
                    ApiCallRunner apiCallRunner = CoreComponent.apiCallRunner();
                    BootApiService bootApiService = (BootApiService) this.component.bootApiServiceProvider.get();
                    return new AppBootConfigRemoteDataSourceImpl(apiCallRunner, bootApiService);
                }
            case 57:
                {
                    BootApiService bootApiService = (BootApiService) this.component.createMainViewModelDeps().create(BootApiService.class, ApiClientType.PROVISION);
                    dagger.internal.Preconditions.checkNotNullFromProvides(bootApiService);
                    return bootApiService;
                }
            case 58:
                {
                    PreferenceStore preferenceStore = (PreferenceStore) this.component.preferenceStoreProvider.get();
                    preferenceStore.getClass();
                    return new AppBootConfigCache(preferenceStore);
                }
            case 59:
                return new DispatcherConfig();
            case 60:
                {
                    kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                    // DownloadServiceDeps groups the application scope, the media info repository
                    // and the DRM repository; only the scope is not null-checked.
                    MediaInfoRepository mediaInfoRepository = (MediaInfoRepository) this.component.mediaInfoRepositoryProvider.get();
                    DrmRepository drmRepository = (DrmRepository) this.component.drmRepositoryProvider.get();
                    mediaInfoRepository.getClass();
                    drmRepository.getClass();
                    return new DownloadServiceDeps(applicationScope, mediaInfoRepository, drmRepository);
                }
            case 61:
                {
                    Context context = this.component.appHolder.context;
                    // DefaultMediaInfoRepository combines the context with a stream resolver, a
                    // player API repository, download parameters and a thumbnail loader; cases 62,
                    // 75, 38 and 93 build those types.
                    StreamResolver streamResolver = (StreamResolver) this.component.streamResolverProvider.get();
                    PlayerApiRepository playerApiRepository = (PlayerApiRepository) this.component.playerApiRepositoryProvider.get();
                    DownloadManagerParams downloadRepository = (DownloadManagerParams) this.component.downloadRepositoryProvider.get();
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) this.component.thumbnailLoaderProvider.get();
                    streamResolver.getClass();
                    playerApiRepository.getClass();
                    downloadRepository.getClass();
                    thumbnailLoader.getClass();
                    return new DefaultMediaInfoRepository(context, streamResolver, playerApiRepository, downloadRepository, thumbnailLoader);
                }
            case 62:
                {
                    // StreamResolver draws on three sources: remote (case 63), cached (case 71)
                    // and stream events (case 73).
                    RemoteStreamSource remoteStreamSource = (RemoteStreamSource) this.component.remoteStreamSourceProvider.get();
                    CachedStreamSource cachedStreamSource = (CachedStreamSource) this.component.cachedStreamSourceProvider.get();
                    StreamEventSource streamEventSource = (StreamEventSource) this.component.streamEventSourceProvider.get();
                    remoteStreamSource.getClass();
                    cachedStreamSource.getClass();
                    streamEventSource.getClass();
                    return new StreamResolver(remoteStreamSource, cachedStreamSource, streamEventSource);
                }
            case 63:
                {
                    // RemoteStreamSource takes the server config, a StreamRequestFactory (built in
                    // case 69) and a StreamUrlSigner (case 70).
                    ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                    StreamRequestFactory streamRequestFactory = (StreamRequestFactory) this.component.streamRequestFactoryProvider.get();
                    StreamUrlSigner streamUrlSigner = (StreamUrlSigner) this.component.streamUrlSignerProvider.get();
                    serverConfig.getClass();
                    streamRequestFactory.getClass();
                    streamUrlSigner.getClass();
                    return new RemoteStreamSource(serverConfig, streamRequestFactory, streamUrlSigner);
                }
            case 64:
                {
                    DeviceInfo appEnvironment = this.component.deviceInfo();
                    // ServerConfigSelector gets the device info and four server configs from four
                    // separate provider fields. Cases 65 to 68 build IndexedServerConfig objects
                    // that differ only in their integer argument.
                    ServerConfig firstServerConfig = (ServerConfig) this.component.firstServerConfigProvider.get();
                    ServerConfig secondServerConfig = (ServerConfig) this.component.secondServerConfigProvider.get();
                    ServerConfig thirdServerConfig = (ServerConfig) this.component.thirdServerConfigProvider.get();
                    ServerConfig fourthServerConfig = (ServerConfig) this.component.fourthServerConfigProvider.get();
                    firstServerConfig.getClass();
                    secondServerConfig.getClass();
                    thirdServerConfig.getClass();
                    fourthServerConfig.getClass();
                    return new ServerConfigSelector(appEnvironment, firstServerConfig, secondServerConfig, thirdServerConfig, fourthServerConfig);
                }
            case 65:
                return new IndexedServerConfig(1);
            case 66:
                return new IndexedServerConfig(3);
            case 67:
                return new IndexedServerConfig(2);
            case 68:
                return new IndexedServerConfig(0);
            case 69:
                {
                    // StreamRequestFactory uses requestParameters(), while the player cases 139,
                    // 188 and 197 use playerRequestParameters().
                    RequestParameters requestParameters = this.component.requestParameters();
                    return new StreamRequestFactory(requestParameters);
                }
            case 70:
                return new StreamUrlSigner();
            case 71:
                {
                    // CachedStreamSource runs on the application scope with the device info and a
                    // StreamCache, which case 72 builds.
                    kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                    DeviceInfo appEnvironment = this.component.deviceInfo();
                    StreamCache streamCache = (StreamCache) this.component.streamCacheProvider.get();
                    streamCache.getClass();
                    return new CachedStreamSource(applicationScope, appEnvironment, streamCache);
                }
            case 72:
                {
                    Context context = this.component.appHolder.context;
                    // StreamCache combines the context with a ServerTimeSource; case 12 returns
                    // the singleton of that type.
                    ServerTimeSource serverTimeSource = (ServerTimeSource) this.component.serverTimeSourceProvider.get();
                    serverTimeSource.getClass();
                    return new StreamCache(context, serverTimeSource);
                }
            case 73:
                {
                    // StreamEventSource pairs the connectivity observer with the event logger. The
                    // observer type built in case 74 itself depends on the stream cache.
                    ConnectivityObserver connectivityObserver = (ConnectivityObserver) this.component.connectivityObserverProvider.get();
                    PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                    connectivityObserver.getClass();
                    eventLogger.getClass();
                    return new StreamEventSource(connectivityObserver, eventLogger);
                }
            case 74:
                {
                    Context context = this.component.appHolder.context;
                    StreamCache streamCache = (StreamCache) this.component.streamCacheProvider.get();
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                    streamCache.getClass();
                    dispatcherProvider.getClass();
                    return new DefaultConnectivityObserver(context, streamCache, dispatcherProvider);
                }
            case 75:
                {
                    // PlayerApiRepository gathers four Retrofit services, whose types are built in
                    // cases 76, 87, 89 and 91.
                    ContentApi streamApi = (ContentApi) this.component.streamApiProvider.get();
                    MediaInfoApi streamInfoApi = (MediaInfoApi) this.component.streamInfoApiProvider.get();
                    MediaApi mediaApi = (MediaApi) this.component.mediaApiProvider.get();
                    MediaDownloadService downloadApi = (MediaDownloadService) this.component.downloadApiProvider.get();
                    streamApi.getClass();
                    streamInfoApi.getClass();
                    mediaApi.getClass();
                    downloadApi.getClass();
                    return new PlayerApiRepository(streamApi, streamInfoApi, mediaApi, downloadApi);
                }
            case 76:
                {
                    ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                    // Same recipe as case 108 with defaultBaseUrlProvider and
                    // requestSignerProvider, except that the first interceptor list comes from
                    // apiInterceptors() instead of contentInterceptors().
                    List interceptors = this.component.apiInterceptors();
                    List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                    RequestSigner requestSigner = (RequestSigner) this.component.requestSignerProvider.get();
                    apiEnvironment.getClass();
                    baseUrlProvider.getClass();
                    apiInterceptors.getClass();
                    requestSigner.getClass();
                    Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(ContentApi.class);
                    api.getClass();
                    return (ContentApi) api;
                }
            case 77:
                return new ApiEnvironment();
            case 78:
                {
                    ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                    serverConfig.getClass();
                    return new BaseUrlProvider(serverConfig, 0);
                }
            case 79:
                {
                    // Cases 79, 90 and 92 build a DefaultRequestSigner over the same signing key
                    // source and differ only in the mode singleton: stream, media or download.
                    SigningKeySource signingKeySource = (SigningKeySource) this.component.signingKeySourceProvider.get();
                    signingKeySource.getClass();
                    StreamSigningMode signingMode = StreamSigningMode.INSTANCE;
                    return new DefaultRequestSigner(signingKeySource, signingMode);
                }
            case 80:
                {
                    // SigningKeySource collects the device, user and advertising id sources
                    // together with the device info, network status, event logger and application
                    // scope; cases 81, 82 and 83 build the three id sources.
                    DeviceIdSource deviceIdSource = (DeviceIdSource) this.component.deviceIdSourceProvider.get();
                    UserIdSource userIdSource = (UserIdSource) this.component.userIdSourceProvider.get();
                    AdvertisingIdSource advertisingIdSource = (AdvertisingIdSource) this.component.advertisingIdSourceProvider.get();
                    DeviceInfo appEnvironment = this.component.deviceInfo();
                    NetworkStatus networkStatus = (NetworkStatus) this.component.networkStatusProvider.get();
                    PlayerEventLogger eventLogger = (PlayerEventLogger) this.component.playerEventLoggerProvider.get();
                    kotlinx.coroutines.CoroutineScope applicationScope = this.component.applicationScope();
                    deviceIdSource.getClass();
                    userIdSource.getClass();
                    advertisingIdSource.getClass();
                    networkStatus.getClass();
                    eventLogger.getClass();
                    return new SigningKeySource(deviceIdSource, userIdSource, advertisingIdSource, appEnvironment, networkStatus, eventLogger, applicationScope);
                }
            case 81:
                {
                    StoreHolder apiErrorHandler = this.component.apiErrorHandler();
                    return new DeviceIdSource(apiErrorHandler);
                }
            case 82:
                {
                    LogHelper authTokenStore = this.component.createBasicAuthHeaders();
                    return new UserIdSource(authTokenStore);
                }
            case 83:
                {
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                    dispatcherProvider.getClass();
                    AdvertisingIdSource advertisingIdSource = new AdvertisingIdSource();
                    // The state is set to NOT_LOADED before loading starts, so any reader between
                    // construction and the end of loading sees that value rather than an unset
                    // field.
                    advertisingIdSource.state = AdvertisingIdState.NOT_LOADED;
                    // Loads the value in the background on the IO dispatcher.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlin.coroutines.CoroutineContext.DefaultImpls.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null), dispatcherProvider.getIo())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AdvertisingIdLoader(advertisingIdSource, null, 0));
                    // The source is returned before its value is loaded. The inline scope and its
                    // SupervisorJob are not stored, so nothing here can cancel that load, and
                    // callers must be prepared to see NOT_LOADED.
                    return advertisingIdSource;
                }
            case 84:
                {
                    okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
                    return httpLoggingInterceptor;
                }
            case 85:
                {
                    List emptyList = kotlin.collections.CollectionsKt.emptyList();
                    dagger.internal.Preconditions.checkNotNullFromProvides(emptyList);
                    return emptyList;
                }
            case 86:
                {
                    // TokenAuthenticator gets a CookieSynchronizer built with no arguments, unlike
                    // the one in case 170, which is built over the cookie manager. It also gets
                    // the AuthTokenRefresher from authTokenRefresherProvider, a type that case 15
                    // builds.
                    CookieSynchronizer cookieSynchronizer = new CookieSynchronizer();
                    AuthTokenRefresher authTokenRefresher = (AuthTokenRefresher) this.component.authTokenRefresherProvider.get();
                    return new TokenAuthenticator(cookieSynchronizer, authTokenRefresher);
                }
            case 87:
                {
                    ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                    // The media info API uses the same inputs as case 76 except the base URL
                    // source, which here is streamInfoBaseUrlProvider.
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.streamInfoBaseUrlProvider.get();
                    List interceptors = this.component.apiInterceptors();
                    List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                    RequestSigner requestSigner = (RequestSigner) this.component.requestSignerProvider.get();
                    apiEnvironment.getClass();
                    baseUrlProvider.getClass();
                    apiInterceptors.getClass();
                    requestSigner.getClass();
                    Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(MediaInfoApi.class);
                    api.getClass();
                    return (MediaInfoApi) api;
                }
            case 88:
                {
                    ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                    serverConfig.getClass();
                    return new BaseUrlProvider(serverConfig, 1);
                }
            case 89:
                {
                    ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                    // MediaApi uses contentInterceptors(), defaultBaseUrlProvider and the signer
                    // from mediaRequestSignerProvider.
                    List interceptors = this.component.contentInterceptors();
                    List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                    RequestSigner requestSigner = (RequestSigner) this.component.mediaRequestSignerProvider.get();
                    apiEnvironment.getClass();
                    baseUrlProvider.getClass();
                    apiInterceptors.getClass();
                    requestSigner.getClass();
                    Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(MediaApi.class);
                    api.getClass();
                    return (MediaApi) api;
                }
            case 90:
                {
                    SigningKeySource signingKeySource = (SigningKeySource) this.component.signingKeySourceProvider.get();
                    signingKeySource.getClass();
                    MediaSigningMode signingMode = MediaSigningMode.INSTANCE;
                    return new DefaultRequestSigner(signingKeySource, signingMode);
                }
            case 91:
                {
                    ApiEnvironment apiEnvironment = (ApiEnvironment) this.component.apiEnvironmentProvider.get();
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                    okhttp3.Interceptor playerInterceptor = (okhttp3.Interceptor) this.component.playerRequestInterceptorProvider.get();
                    okhttp3.Interceptor downloadInterceptor = (okhttp3.Interceptor) this.component.downloadRequestInterceptorProvider.get();
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) this.component.httpLoggingInterceptorProvider.get();
                    playerInterceptor.getClass();
                    downloadInterceptor.getClass();
                    loggingInterceptor.getClass();
                    // Here the first interceptor list is built inline, in the order player,
                    // download, logging, instead of coming from a component method. listOf never
                    // returns null, so the check that follows always passes.
                    List interceptors = kotlin.collections.CollectionsKt.listOf(new okhttp3.Interceptor[]{playerInterceptor, downloadInterceptor, loggingInterceptor});
                    dagger.internal.Preconditions.checkNotNullFromProvides(interceptors);
                    List apiInterceptors = (List) this.component.apiInterceptorsProvider.get();
                    // Requests of this client are signed by the signer from
                    // downloadRequestSignerProvider.
                    RequestSigner requestSigner = (RequestSigner) this.component.downloadRequestSignerProvider.get();
                    apiEnvironment.getClass();
                    baseUrlProvider.getClass();
                    apiInterceptors.getClass();
                    requestSigner.getClass();
                    Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(true, baseUrlProvider, interceptors, apiInterceptors, requestSigner)).create(MediaDownloadService.class);
                    api.getClass();
                    return (MediaDownloadService) api;
                }
            case 92:
                {
                    SigningKeySource signingKeySource = (SigningKeySource) this.component.signingKeySourceProvider.get();
                    signingKeySource.getClass();
                    DownloadSigningMode signingMode = DownloadSigningMode.INSTANCE;
                    return new DefaultRequestSigner(signingKeySource, signingMode);
                }
            case 93:
                {
                    Context context = this.component.appHolder.context;
                    DispatcherProvider dispatcherProvider = (DispatcherProvider) this.component.dispatcherProviderProvider.get();
                    dispatcherProvider.getClass();
                    return new ThumbnailLoader(context, dispatcherProvider);
                }
            case 94:
                {
                    // DrmRepository pairs a DrmApi, which case 95 builds, with the server config;
                    // both are null-checked.
                    DrmApi drmApi = (DrmApi) this.component.drmApiProvider.get();
                    ServerConfig serverConfig = (ServerConfig) this.component.serverConfigProvider.get();
                    drmApi.getClass();
                    serverConfig.getClass();
                    return new DrmRepository(drmApi, serverConfig);
                }
            case 95:
                {
                    BaseUrlProvider baseUrlProvider = (BaseUrlProvider) this.component.defaultBaseUrlProvider.get();
                    List interceptors = this.component.authInterceptors();
                    List apiInterceptors = (List) this.component.plainApiInterceptorsProvider.get();
                    baseUrlProvider.getClass();
                    apiInterceptors.getClass();
                    // DrmApi uses the same client shape as case 165, with false, no base URL
                    // provider and no signer. It goes through createRetrofitService, however,
                    // rather than the hand-built Retrofit of case 165.
                    Object api = ApiClientFactory.createRetrofitService(baseUrlProvider.baseUrl(), ApiClientFactory.createHttpClient(false, null, interceptors, apiInterceptors, null)).create(DrmApi.class);
                    api.getClass();
                    return (DrmApi) api;
                }
            case 96:
                {
                    // DownloadStorageDeps gathers the cache manager, two HeadersManager objects
                    // and two data source factories. Case 97 wraps the factory from providerR4 and
                    // case 99 the one from providerQ2, while this case also receives both
                    // factories directly.
                    CacheManager cacheManager = (CacheManager) this.component.cacheManagerProvider.get();
                    HeadersManager primaryFactory = (HeadersManager) this.component.primaryCachingDataSourceFactoryProvider.get();
                    HeadersManager secondaryFactory = (HeadersManager) this.component.secondaryCachingDataSourceFactoryProvider.get();
                    androidx.media3.datasource.DataSource.Factory cacheDataSourceFactory = (androidx.media3.datasource.DataSource.Factory) this.component.providerR4.get();
                    androidx.media3.datasource.DataSource.Factory dataSourceFactory = (androidx.media3.datasource.DataSource.Factory) this.component.providerQ2.get();
                    cacheManager.getClass();
                    primaryFactory.getClass();
                    secondaryFactory.getClass();
                    cacheDataSourceFactory.getClass();
                    dataSourceFactory.getClass();
                    return new DownloadStorageDeps(cacheManager, primaryFactory, secondaryFactory, cacheDataSourceFactory, dataSourceFactory);
                }
            case 97:
                {
                    androidx.media3.datasource.DataSource.Factory cacheDataSourceFactory = (androidx.media3.datasource.DataSource.Factory) this.component.providerR4.get();
                    cacheDataSourceFactory.getClass();
                    return new HeadersManager(cacheDataSourceFactory);
                }
            case 98:
                {
                    okhttp3.OkHttpClient okHttpClient = this.component.httpClientConfig();
                    return new HttpClientHolder(okHttpClient);
                }
            case 99:
                {
                    androidx.media3.datasource.DataSource.Factory dataSourceFactory = (androidx.media3.datasource.DataSource.Factory) this.component.providerQ2.get();
                    dataSourceFactory.getClass();
                    return new HeadersManager(dataSourceFactory);
                }
            default:
                // Every index from 0 to 99 has a case, so this default is reached only by indices
                // from -99 to -1 coming through get, or by direct calls to createInstance with an
                // index outside 0–99.
                throw new AssertionError(providerIndex);
        }
    }
}
