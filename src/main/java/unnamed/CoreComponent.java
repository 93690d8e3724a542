package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;
import unnamed.DiTypes.DataSource;

import com.android.installreferrer.api.InstallReferrerClient;
import com.ralromex.core.account.data.remote.service.AffiliationApiService;
import com.ralromex.core.account.data.remote.service.AuthV1ApiService;
import com.ralromex.core.account.data.remote.service.CommunityV2ApiService;
import com.ralromex.core.account.data.remote.service.CommunityV3ApiService;
import com.ralromex.core.account.data.remote.service.OperatorV2ApiService;
import com.ralromex.core.account.data.remote.service.ProfileV1ApiService;
import com.ralromex.core.account.data.remote.service.QrLoginV1ApiService;
import com.ralromex.core.account.data.remote.service.UserV1ApiService;
import com.ralromex.core.bill.data.remote.service.BillV1ApiService;
import com.ralromex.core.bill.data.remote.service.BillV2ApiService;
import com.ralromex.core.bill.data.remote.service.BillV3ApiService;
import com.ralromex.core.data.remote.source.live.NewLiveApiService;
import com.ralromex.core.data.remote.source.service.BandApiService;
import com.ralromex.core.data.remote.source.service.CommonApiService;
import com.ralromex.core.data.remote.source.service.ContentDetailApiService;
import com.ralromex.core.data.remote.source.service.HistoryApiService;
import com.ralromex.core.data.remote.source.service.HistoryBffApiService;
import com.ralromex.core.data.remote.source.service.PurchaseV3ApiService;
import com.ralromex.core.data.remote.source.service.PurchaseV4ApiService;
import com.ralromex.core.data.remote.source.service.SearchApiService;

import java.util.List;
import java.util.Objects;

/**
 * Hand-written dependency container: each public provider field is bound once in the constructor,
 * and the methods below build graph objects from those providers on demand.
 */
public final class CoreComponent extends TvingAppComponents implements dagger.hilt.internal.GeneratedComponent,
        HistoryEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, LastsWidgetEntryPoint,
        net.cj.cjhv.gs.tving.AppApplication.ApplicationEntryPoint, WidgetKit, CommonComponent, SearchEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        com.ralromex.kbowidget.score.util.KboScoreLiveWidgetInitializer.WidgetEntryPoint,
        net.cj.cjhv.gs.tving.widget.activity.LastsWidgetTrampolineActivity.WidgetEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, PlayerEntryPoint {
    /**
     * A reference back to this component, kept as a field.
     */
    public final CoreComponent self = this;
    /**
     * Source of the application Context. The methods below read appHolder.context whenever they
     * need a Context.
     */
    public final RawResourceLoader appHolder;
    public final ExtendedMarker developerConfigurationProvider;
    public final ExtendedMarker providerD;
    public final ExtendedMarker hackleEventTrackerProvider;
    public final ExtendedMarker providerF;
    public final ExtendedMarker brazeEventTrackerProvider;
    public final ExtendedMarker providerH;
    public final ExtendedMarker preferenceStoreProvider;
    public final javax.inject.Provider<SettingRepository> settingRepositoryProvider;
    /** The app's one cast state, as the label view models read it. */
    public final javax.inject.Provider<CastStateHolder> castStateHolder = new CastStateProvider();
    public final ExtendedMarker sessionStoreProvider;
    public final ExtendedMarker searchHistoryStore;
    public final ExtendedMarker playerStateHolder;
    public final ExtendedMarker webViewSettings;
    public final ExtendedMarker webCookieStore;
    public final ExtendedMarker webAppConfig;
    /** Typed views of the analytics bindings 0, 5 and 3, as the analytics initializer reads them. */
    public final javax.inject.Provider<HackleEventTracker> hackleProvider;
    public final javax.inject.Provider<BrazeProvider> brazeHolder;
    public final javax.inject.Provider<AppsFlyerConfig> appsFlyerConfig;
    public final ExtendedMarker serverTimeSourceProvider;
    public final ExtendedMarker userAgentSourceProvider;
    public final ExtendedMarker networkLoggingInterceptorProvider;
    public final ExtendedMarker requestInterceptorProvider;
    public final ExtendedMarker okHttpClientProvider;
    public final ExtendedMarker authTokenRefresherProvider;
    public final ExtendedMarker brazeAuthV1ApiServiceProvider;
    public final ExtendedMarker brazeAuthRepositoryProvider;
    public final ExtendedMarker pushManagerProvider;
    public final ExtendedMarker buildConfigProviderProvider;
    public final ExtendedMarker coroutineHolderProvider;
    public final ExtendedMarker settingsDefaultsProvider;
    public final ExtendedMarker playerSettingsProvider;
    public final ExtendedMarker authStateManager;
    public final ExtendedMarker providerX;
    public final ExtendedMarker providerY;
    public final ExtendedMarker providerZ;
    public final ExtendedMarker providerA;
    public final ExtendedMarker dataStoreProvider;
    public final ExtendedMarker providerC;
    public final ExtendedMarker providerD2;
    public final ExtendedMarker providerE2;
    public final ExtendedMarker amplitudeEventCollectorProvider;
    public final ExtendedMarker appsFlyerEventTrackerProvider;
    public final ExtendedMarker analyticsEventCollectorProvider;
    public final ExtendedMarker providerI2;
    public final ExtendedMarker trackingPreferencesProvider;
    public final ExtendedMarker providerK2;
    public final ExtendedMarker cookieHeaderSourceProvider;
    public final ExtendedMarker providerM2;
    public final ExtendedMarker httpLoggingInterceptorProvider;
    public final ExtendedMarker providerO2;
    public final ExtendedMarker apiInterceptorsProvider;
    public final ExtendedMarker providerQ2;
    public final ExtendedMarker exoDatabaseProvider;
    public final ExtendedMarker cacheManagerProvider;
    public final ExtendedMarker downloadIndexProvider;
    public final ExtendedMarker downloadManagerProvider;
    public final ExtendedMarker downloadDatabaseProvider;
    public final ExtendedMarker downloadDaoProvider;
    public final ExtendedMarker providerX2;
    public final ExtendedMarker networkStatusProvider;
    public final ExtendedMarker providerZ2;
    public final ExtendedMarker bootApiServiceProvider;
    public final ExtendedMarker appBootConfigRemoteDataSourceProvider;
    public final ExtendedMarker appBootConfigCacheProvider;
    public final ExtendedMarker providerD3;
    public final ExtendedMarker playerEventLoggerProvider;
    public final ExtendedMarker dispatcherProviderProvider;
    public final ExtendedMarker downloadRepositoryProvider;
    public final ExtendedMarker secondServerConfigProvider;
    public final ExtendedMarker fourthServerConfigProvider;
    public final ExtendedMarker thirdServerConfigProvider;
    public final ExtendedMarker firstServerConfigProvider;
    public final ExtendedMarker serverConfigProvider;
    public final ExtendedMarker streamRequestFactoryProvider;
    public final ExtendedMarker streamUrlSignerProvider;
    public final ExtendedMarker remoteStreamSourceProvider;
    public final ExtendedMarker streamCacheProvider;
    public final ExtendedMarker cachedStreamSourceProvider;
    public final ExtendedMarker connectivityObserverProvider;
    public final ExtendedMarker streamEventSourceProvider;
    public final ExtendedMarker streamResolverProvider;
    public final ExtendedMarker apiEnvironmentProvider;
    public final ExtendedMarker defaultBaseUrlProvider;
    public final ExtendedMarker deviceIdSourceProvider;
    public final ExtendedMarker userIdSourceProvider;
    public final ExtendedMarker advertisingIdSourceProvider;
    public final ExtendedMarker signingKeySourceProvider;
    public final ExtendedMarker requestSignerProvider;
    public final ExtendedMarker providerB4;
    public final ExtendedMarker plainApiInterceptorsProvider;
    public final ExtendedMarker providerD4;
    public final ExtendedMarker streamApiProvider;
    public final ExtendedMarker streamInfoBaseUrlProvider;
    public final ExtendedMarker streamInfoApiProvider;
    public final ExtendedMarker mediaRequestSignerProvider;
    public final ExtendedMarker mediaApiProvider;
    public final ExtendedMarker downloadRequestSignerProvider;
    public final ExtendedMarker downloadApiProvider;
    public final ExtendedMarker playerApiRepositoryProvider;
    public final ExtendedMarker thumbnailLoaderProvider;
    public final ExtendedMarker mediaInfoRepositoryProvider;
    public final ExtendedMarker drmApiProvider;
    public final ExtendedMarker drmRepositoryProvider;
    public final ExtendedMarker playbackSessionFactoryProvider;
    public final ExtendedMarker providerR4;
    public final ExtendedMarker primaryCachingDataSourceFactoryProvider;
    public final ExtendedMarker secondaryCachingDataSourceFactoryProvider;
    public final ExtendedMarker playbackDataSourcesProvider;
    public final ExtendedMarker notificationBuilderProvider;
    public final ExtendedMarker downloadCompleteCountManagerProvider;
    public final ExtendedMarker downloadNotifierProvider;
    public final ExtendedMarker downloadStorageMonitorProvider;
    public final ExtendedMarker downloadNotificationRepositoryProvider;
    public final ExtendedMarker playbackStatsReporterProvider;
    public final ExtendedMarker liveStatusBaseUrlProvider;
    public final ExtendedMarker liveStatusApiProvider;
    public final ExtendedMarker liveStatusRepositoryProvider;
    public final ExtendedMarker playbackAnalyticsProvider;
    public final ExtendedMarker playbackReporterProvider;
    public final ExtendedMarker downloadManagerListenerProvider;
    public final ExtendedMarker defaultDownloadSettingsProvider;
    public final ExtendedMarker downloadSettingsProvider;
    public final ExtendedMarker eventQueueProvider;
    public final ExtendedMarker brazeSettingsProvider;
    public final ExtendedMarker brazeProviderProvider;
    public final ExtendedMarker providerM5;
    public final ExtendedMarker providerN5;
    public final ExtendedMarker castSessionStateProvider;
    public final ExtendedMarker providerP5;
    public final ExtendedMarker defaultPlayerPreferencesProvider;
    public final ExtendedMarker playerPreferencesProvider;
    public final ExtendedMarker defaultQualitySettingsProvider;
    public final ExtendedMarker qualitySettingsProvider;
    public final ExtendedMarker providerU5;
    public final ExtendedMarker providerV5;
    public final ExtendedMarker subtitleSettings;
    public final ExtendedMarker deviceCapabilityCheckerProvider;
    public final ExtendedMarker providerY5;
    public final ExtendedMarker providerZ5;
    public final ExtendedMarker providerA6;
    public final ExtendedMarker referrerStoreProvider;
    public final ExtendedMarker providerC6;
    public final ExtendedMarker bandApiServiceProvider;
    public final ExtendedMarker adApiServiceProvider;
    public final ExtendedMarker adRepositoryProvider;
    public final ExtendedMarker providerG6;
    public final ExtendedMarker providerH6;
    public final ExtendedMarker cookieManagerProvider;
    public final ExtendedMarker downloadRightsCheckerProvider;
    public final ExtendedMarker providerK6;
    public final ExtendedMarker providerL6;
    public final ExtendedMarker playerViewRegistryProvider;
    public final ExtendedMarker providerN6;
    public final ExtendedMarker playerCacheDirectoryProvider;
    public final ExtendedMarker providerP6;
    public final ExtendedMarker bandwidthMeterProvider;
    public final ExtendedMarker qualityPreferencesProvider;
    public final ExtendedMarker providerS6;
    public final ExtendedMarker abrSettingsProvider;
    public final ExtendedMarker providerU6;
    public final ExtendedMarker subtitleStyleStoreProvider;
    public final ExtendedMarker providerW6;
    public final ExtendedMarker providerX6;
    public final ExtendedMarker providerY6;
    public final ExtendedMarker previewApiProvider;
    public final ExtendedMarker providerA7;
    public final ExtendedMarker livePreviewDatabaseProvider;
    public final ExtendedMarker livePreviewDaoProvider;
    public final ExtendedMarker previewClockProvider;
    public final ExtendedMarker providerE7;
    public final ExtendedMarker downloadSyncerProvider;
    public final ExtendedMarker downloadServiceStarterProvider;
    public final ExtendedMarker providerH7;
    public final ExtendedMarker providerI7;
    public final ExtendedMarker providerJ7;
    public final ExtendedMarker adConfigApiProvider;
    public final ExtendedMarker providerL7;
    public final ExtendedMarker providerM7;
    public final ExtendedMarker providerN7;
    public final ExtendedMarker providerO7;
    public final ExtendedMarker googleCastManagerProvider;
    public final ExtendedMarker webSessionManagerProvider;
    public final ExtendedMarker providerR7;
    public final ExtendedMarker providerS7;
    public final ExtendedMarker providerT7;
    public final ExtendedMarker providerU7;
    public final ExtendedMarker providerV7;
    public final ExtendedMarker providerW7;
    public final ExtendedMarker providerX7;
    public final ExtendedMarker providerY7;
    public final ExtendedMarker providerZ7;
    public final ExtendedMarker providerA8;
    public final ExtendedMarker bridgeCallbacksProvider;
    public final ExtendedMarker webViewBridgeProvider;
    public final ExtendedMarker providerD8;
    public final ExtendedMarker providerE8;
    public final ExtendedMarker providerF8;
    public final ExtendedMarker providerG8;
    public final ExtendedMarker providerH8;
    public final ExtendedMarker providerI8;
    public final ExtendedMarker providerJ8;
    public final ExtendedMarker sportsServiceProvider;
    public final ExtendedMarker sportsRemoteDataSourceProvider;
    public final ExtendedMarker providerM8;
    public final ExtendedMarker providerN8;
    public final ExtendedMarker providerO8;
    public final ExtendedMarker providerP8;
    public final ExtendedMarker providerQ8;
    public final ExtendedMarker providerR8;
    public final ExtendedMarker bookmarkRemoteSourceProvider;
    public final ExtendedMarker bookmarkDataSource;
    public final ExtendedMarker providerU8;
    public final ExtendedMarker providerV8;
    public final ExtendedMarker playServiceProvider;
    public final ExtendedMarker playRemoteDataSourceProvider;
    public final ExtendedMarker providerY8;
    public final ExtendedMarker providerZ8;
    public final ExtendedMarker tvingTalkServiceProvider;
    public final ExtendedMarker providerB9;
    public final ExtendedMarker providerC9;
    public final ExtendedMarker providerD9;
    public final ExtendedMarker providerE9;
    public final ExtendedMarker providerF9;
    public final ExtendedMarker providerG9;
    public final ExtendedMarker providerH9;
    public final ExtendedMarker providerI9;
    public final ExtendedMarker providerJ9;
    public final ExtendedMarker providerK9;
    public final ExtendedMarker providerL9;
    public final ExtendedMarker provisionApiServiceProvider;
    public final ExtendedMarker gsonProvider;
    public final ExtendedMarker providerO9;
    public final ExtendedMarker providerP9;
    public final ExtendedMarker bufferAndTtvApiServiceProvider;
    public final ExtendedMarker bufferAndTtvRemoteDataSourceProvider;
    public final ExtendedMarker providerS9;
    public final ExtendedMarker providerT9;
    public final ExtendedMarker liveScheduleRemoteSourceProvider;
    public final ExtendedMarker providerV9;
    public final ExtendedMarker watchReservationRemoteSourceProvider;
    public final ExtendedMarker providerX9;
    public final ExtendedMarker voteServiceProvider;
    public final ExtendedMarker voteRemoteDataSourceProvider;
    public final ExtendedMarker providerA10;
    public final ExtendedMarker providerB10;
    public final ExtendedMarker providerC10;
    public final ExtendedMarker providerD10;
    public final ExtendedMarker myV3ApiService;
    public final ExtendedMarker contentDetailApiServiceProvider;
    public final ExtendedMarker contentInfoApiServiceProvider;
    public final ExtendedMarker contentInfoRemoteDataSourceProvider;
    public final ExtendedMarker providerI10;
    public final ExtendedMarker ratingApiServiceProvider;
    public final ExtendedMarker providerK10;
    public final ExtendedMarker vodApiServiceProvider;
    public final ExtendedMarker vodRemoteDataSource;
    public final ExtendedMarker providerN10;
    public final ExtendedMarker updateStateProvider;
    public final ExtendedMarker providerP10;
    public final ExtendedMarker providerQ10;
    public final ExtendedMarker prereleaseClipListApiServiceProvider;
    public final ExtendedMarker providerS10;
    public final ExtendedMarker shortDramaApiServiceProvider;
    public final ExtendedMarker shortDramaRemoteDataSourceProvider;
    public final ExtendedMarker shortDramaRepository;
    public final ExtendedMarker providerW10;
    public final ExtendedMarker shortsApiServiceProvider;
    public final ExtendedMarker providerY10;
    public final ExtendedMarker providerZ10;
    public final ExtendedMarker providerA11;
    public final ExtendedMarker providerB11;
    public final ExtendedMarker windowInsetsStateProviderProvider;
    public final ExtendedMarker contextHolderProvider;
    public final ExtendedMarker introMenuHolderProvider;
    public final ExtendedMarker modalFlowManagerProvider;
    public final ExtendedMarker oneLinkManagerProvider;
    public final ExtendedMarker analyticsTrackerProvider;
    public final ExtendedMarker castManagerHolder;
    public final ExtendedMarker analyticsHelperProvider;
    public final ExtendedMarker dialogStoreProvider;
    public final ExtendedMarker fragmentRouterProvider;
    public final ExtendedMarker composeHolderProvider;
    public final ExtendedMarker webViewPreloadManagerProvider;
    public final ExtendedMarker brazeInAppMessageControllerProvider;
    public final ExtendedMarker pendingDeepLinkHolderProvider;
    public final ExtendedMarker deepLinkMatcherProvider;
    public final ExtendedMarker webRepositoryProvider;
    public final ExtendedMarker infoPageNavigatorProvider;
    public final ExtendedMarker appsFlyerSourceProvider;
    public final ExtendedMarker deepLinkHandlerProvider;
    public final ExtendedMarker downloadToolTipEventHolderProvider;
    public final ExtendedMarker authGateNavigatorProvider;
    public final ExtendedMarker vodNavigatorProvider;
    public final ExtendedMarker lifecycleOwnerHolderProvider;
    public final ExtendedMarker sportsNavigatorProvider;
    /** The VOD player's adult-grade check (SwitchingProvider case 42); one per app. */
    public final ExtendedMarker downloadScheduler;
    /** The image host the movie screen joins relative image paths to (SwitchingProvider case 40); one per app. */
    public final ExtendedMarker storageMonitor;
    /** The tracking consent (binding 35, as providerK2), as the startup and membership view models take it. */
    public final ExtendedMarker consentManager;
    /** The subscriptions; one per app. */
    public final ExtendedMarker subscriptionManager;
    /** The view models' playback settings and player config (DiTypes, over the preference store), the play queue's channels and the player's local cache; one each per app. */
    public final ExtendedMarker playbackSettings;
    public final ExtendedMarker playerConfig;
    public final ExtendedMarker channelStore;
    public final ExtendedMarker localCache;
    /** The Braze auth (binding 8, as brazeAuthRepositoryProvider), as the Braze user-attribute sync takes it. */
    public final ExtendedMarker authBridgeProvider;
    /** The fragment component's player parts: the playback rules, the playback history, the version cache's environment; one each per app. */
    /** The log server's API (LogV1Endpoint's production address) over the app's HTTP client; one per app. */
    public final ExtendedMarker logApiServiceProvider;
    /** The players' watch and download logs, sent to the log server; one per app. */
    public final ExtendedMarker analyticsCollectorProvider;
    /** The watch-log workers' sender over the log server's API; one per app. */
    public final ExtendedMarker logAnalyticsCollectorProvider;
    /** The client's identity by device (TV or mobile prefix and screen switch); one per app. */
    public final ExtendedMarker tvingConfigProvider;
    public final ExtendedMarker playbackPolicyProvider;
    public final ExtendedMarker playbackHistoryProvider;
    public final ExtendedMarker versionStoreProvider;
    /** VersionCache's source (DependencyProvider case 10); one per app. */
    public final ExtendedMarker versionSourceProvider;
    /** The app-wide services that HiltFragment variant 1 injects; one per app. */
    public final ExtendedMarker singletonServiceProvider;
    public final ExtendedMarker sharedServiceProvider;
    /** The scheme screen's dependencies: its view state, the web page addresses and the device's app info; one per app. */
    public final ExtendedMarker screenDependenciesProvider;
    /** The installed app's version; one per app. */
    public final ExtendedMarker appVersionInfoProvider;
    /** The players' track selectors (the fragment component's player factory): adaptive selection with the player library's default bandwidth share and no size or bitrate cap. */
    public final ExtendedMarker trackSelectorProvider;
    /** The ad SDK's proxy URLs over the app info (the fragment component's ad manager). */
    public final ExtendedMarker adSdkConfigProvider;
    /** The app-scoped parts the view models' bindings take (SwitchingProvider); one each per app. */
    public final ExtendedMarker licenseStore;
    public final ExtendedMarker notificationRepository;
    public final ExtendedMarker adManager;
    public final ExtendedMarker productStore;
    public final ExtendedMarker messageCenter;
    public final ExtendedMarker mediaCache;
    public final ExtendedMarker shortDramaTagStore;
    public final ExtendedMarker shortDramaSeasonStore;
    /** The web view pages' values (as webViewSettings), as the page and session view models take them. */
    public final ExtendedMarker pageStore;
    /** The download settings (binding 111), read for the download quality by the intro view model. */
    public final ExtendedMarker downloadQualitySettings;
    /** The pre-release clip list (binding 249, as providerS10). */
    public final ExtendedMarker prereleaseRemoteDataSource;
    /** The main activity's purchase restore (its unconsumed one-time purchases); one per app. */
    public final ExtendedMarker inAppPurchaseHelperProvider;
    /** The app-scoped parts the main activity's bindings take (SwitchingProvider kind 0); one each per app. */
    public final ExtendedMarker permissionManager;
    public final ExtendedMarker locationTracker;
    public final ExtendedMarker badgeManager;
    public final ExtendedMarker deepLinkStore;
    public final ExtendedMarker deepLinkParser;
    public final ExtendedMarker attributionTracker;
    public final ExtendedMarker inAppMessageManager;
    public final ExtendedMarker updateChecker;
    public final ExtendedMarker purchaseManager;
    public final ExtendedMarker pendingActionStore;
    public final ExtendedMarker reviewManager;
    public final ExtendedMarker sessionManager;

    /**
     * The constructor only wires providers and never calls get() on them. The order of the
     * assignments therefore does not decide the order in which objects are created; that happens
     * on the first get().
     */
    public CoreComponent(RawResourceLoader contextHolder) {
        // This sentinel is the starting value of the two SingleCheckProvider instances assembled
        // by hand further down.
        Object unset = SingleCheckProvider.UNSET;
        // This must be assigned before any provider's get() runs, because many methods read
        // appHolder.context.
        this.appHolder = contextHolder;
        // Each binding passes this component plus an integer. The integer is the only thing that
        // tells one binding from another, so every field here gets a distinct number.
        developerConfigurationProvider = AppendHelper.bind(this, 1);
        // Some bindings go through ScopedProviders.cached with a ProviderFactory3, while the rest
        // use AppendHelper.bind. Moving a field from one form to the other changes which wrapper
        // its get() calls pass through.
        providerD = ScopedProviders.cached(new ProviderFactory3(this, 2));
        // The numbers do not follow field order; for example, hackleEventTrackerProvider uses 0 while
        // developerConfigurationProvider uses 1. Always look up a binding by its number, not by its position
        // in this list.
        hackleEventTrackerProvider = AppendHelper.bind(this, 0);
        providerF = AppendHelper.bind(this, 3);
        hackleProvider = () -> (HackleEventTracker) hackleEventTrackerProvider.get();
        appsFlyerConfig = () -> (AppsFlyerConfig) providerF.get();
        brazeEventTrackerProvider = AppendHelper.bind(this, 6);
        providerH = AppendHelper.bind(this, 10);
        preferenceStoreProvider = AppendHelper.bind(this, 11);
        settingRepositoryProvider = () -> new SettingRepository((PreferenceStore) preferenceStoreProvider.get());
        // The session's request headers: user agent, tokens, app and profile ids, screen and network codes; one per app.
        sessionStoreProvider = LazyScopedProvider.scoped((Provider2) () -> new SessionStore((UserAgentSource) CoreComponent.this.userAgentSourceProvider.get(),
                createBasicAuthHeaders(), profileProvider(), apiErrorHandler(), new BillingWebBridge()));
        // The recent search terms, kept in the preferences; and the player's state, shared by the players' view models.
        searchHistoryStore = LazyScopedProvider.scoped((Provider2) () -> new SearchHistoryStore((PreferenceStore) preferenceStoreProvider.get()));
        playerStateHolder = LazyScopedProvider.scoped((Provider2) () -> new PlayerStateHolder());
        serverTimeSourceProvider = AppendHelper.bind(this, 12);
        userAgentSourceProvider = AppendHelper.bind(this, 13);
        networkLoggingInterceptorProvider = AppendHelper.bind(this, 14);
        requestInterceptorProvider = AppendHelper.bind(this, 17);
        okHttpClientProvider = AppendHelper.bind(this, 16);
        authTokenRefresherProvider = AppendHelper.bind(this, 15);
        brazeAuthV1ApiServiceProvider = AppendHelper.bind(this, 9);
        brazeAuthRepositoryProvider = AppendHelper.bind(this, 8);
        authBridgeProvider = brazeAuthRepositoryProvider;
        pushManagerProvider = AppendHelper.bind(this, 18);
        buildConfigProviderProvider = ScopedProviders.cached(new ProviderFactory3(this, 19));
        coroutineHolderProvider = AppendHelper.bind(this, 7);
        settingsDefaultsProvider = AppendHelper.bind(this, 22);
        playerSettingsProvider = AppendHelper.bind(this, 21);
        authStateManager = AppendHelper.bind(this, 20);
        providerX = AppendHelper.bind(this, 23);
        providerY = AppendHelper.bind(this, 24);
        providerZ = AppendHelper.bind(this, 25);
        providerA = AppendHelper.bind(this, 26);
        dataStoreProvider = AppendHelper.bind(this, 28);
        providerC = AppendHelper.bind(this, 27);
        providerD2 = AppendHelper.bind(this, 29);
        providerE2 = AppendHelper.bind(this, 30);
        amplitudeEventCollectorProvider = AppendHelper.bind(this, 32);
        appsFlyerEventTrackerProvider = AppendHelper.bind(this, 33);
        analyticsEventCollectorProvider = AppendHelper.bind(this, 31);
        providerI2 = AppendHelper.bind(this, 34);
        trackingPreferencesProvider = AppendHelper.bind(this, 36);
        providerK2 = AppendHelper.bind(this, 35);
        consentManager = providerK2;
        cookieHeaderSourceProvider = AppendHelper.bind(this, 42);
        providerM2 = AppendHelper.bind(this, 41);
        httpLoggingInterceptorProvider = AppendHelper.bind(this, 43);
        providerO2 = AppendHelper.bind(this, 44);
        apiInterceptorsProvider = AppendHelper.bind(this, 45);
        providerQ2 = AppendHelper.bind(this, 40);
        exoDatabaseProvider = AppendHelper.bind(this, 47);
        cacheManagerProvider = AppendHelper.bind(this, 46);
        downloadIndexProvider = AppendHelper.bind(this, 48);
        downloadManagerProvider = AppendHelper.bind(this, 39);
        downloadDatabaseProvider = AppendHelper.bind(this, 50);
        downloadDaoProvider = AppendHelper.bind(this, 49);
        providerX2 = AppendHelper.bind(this, 51);
        networkStatusProvider = AppendHelper.bind(this, 52);
        providerZ2 = AppendHelper.bind(this, 54);
        bootApiServiceProvider = AppendHelper.bind(this, 57);
        appBootConfigRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 56));
        appBootConfigCacheProvider = AppendHelper.bind(this, 58);
        providerD3 = AppendHelper.bind(this, 55);
        playerEventLoggerProvider = AppendHelper.bind(this, 53);
        dispatcherProviderProvider = AppendHelper.bind(this, 59);
        downloadRepositoryProvider = AppendHelper.bind(this, 38);
        secondServerConfigProvider = AppendHelper.bind(this, 65);
        fourthServerConfigProvider = AppendHelper.bind(this, 66);
        thirdServerConfigProvider = AppendHelper.bind(this, 67);
        firstServerConfigProvider = AppendHelper.bind(this, 68);
        serverConfigProvider = AppendHelper.bind(this, 64);
        streamRequestFactoryProvider = ScopedProviders.cached(new ProviderFactory3(this, 69));
        streamUrlSignerProvider = AppendHelper.bind(this, 70);
        remoteStreamSourceProvider = AppendHelper.bind(this, 63);
        streamCacheProvider = AppendHelper.bind(this, 72);
        cachedStreamSourceProvider = AppendHelper.bind(this, 71);
        connectivityObserverProvider = AppendHelper.bind(this, 74);
        streamEventSourceProvider = AppendHelper.bind(this, 73);
        streamResolverProvider = AppendHelper.bind(this, 62);
        apiEnvironmentProvider = AppendHelper.bind(this, 77);
        defaultBaseUrlProvider = AppendHelper.bind(this, 78);
        deviceIdSourceProvider = AppendHelper.bind(this, 81);
        userIdSourceProvider = AppendHelper.bind(this, 82);
        advertisingIdSourceProvider = AppendHelper.bind(this, 83);
        signingKeySourceProvider = AppendHelper.bind(this, 80);
        requestSignerProvider = AppendHelper.bind(this, 79);
        providerB4 = AppendHelper.bind(this, 84);
        plainApiInterceptorsProvider = AppendHelper.bind(this, 85);
        providerD4 = ScopedProviders.cached(new ProviderFactory3(this, 86));
        streamApiProvider = AppendHelper.bind(this, 76);
        streamInfoBaseUrlProvider = AppendHelper.bind(this, 88);
        streamInfoApiProvider = AppendHelper.bind(this, 87);
        mediaRequestSignerProvider = AppendHelper.bind(this, 90);
        mediaApiProvider = AppendHelper.bind(this, 89);
        downloadRequestSignerProvider = AppendHelper.bind(this, 92);
        downloadApiProvider = AppendHelper.bind(this, 91);
        playerApiRepositoryProvider = AppendHelper.bind(this, 75);
        thumbnailLoaderProvider = AppendHelper.bind(this, 93);
        mediaInfoRepositoryProvider = AppendHelper.bind(this, 61);
        drmApiProvider = AppendHelper.bind(this, 95);
        drmRepositoryProvider = AppendHelper.bind(this, 94);
        playbackSessionFactoryProvider = AppendHelper.bind(this, 60);
        providerR4 = AppendHelper.bind(this, 98);
        primaryCachingDataSourceFactoryProvider = AppendHelper.bind(this, 97);
        secondaryCachingDataSourceFactoryProvider = AppendHelper.bind(this, 99);
        playbackDataSourcesProvider = AppendHelper.bind(this, 96);
        notificationBuilderProvider = AppendHelper.bind(this, 102);
        downloadCompleteCountManagerProvider = AppendHelper.bind(this, 103);
        downloadNotifierProvider = AppendHelper.bind(this, 101);
        downloadStorageMonitorProvider = AppendHelper.bind(this, 104);
        downloadNotificationRepositoryProvider = AppendHelper.bind(this, 100);
        playbackStatsReporterProvider = AppendHelper.bind(this, 106);
        liveStatusBaseUrlProvider = AppendHelper.bind(this, 109);
        liveStatusApiProvider = AppendHelper.bind(this, 108);
        liveStatusRepositoryProvider = AppendHelper.bind(this, 107);
        playbackAnalyticsProvider = AppendHelper.bind(this, 110);
        playbackReporterProvider = AppendHelper.bind(this, 105);
        downloadManagerListenerProvider = AppendHelper.bind(this, 37);
        defaultDownloadSettingsProvider = AppendHelper.bind(this, 112);
        downloadSettingsProvider = AppendHelper.bind(this, 111);
        downloadQualitySettings = downloadSettingsProvider;
        eventQueueProvider = AppendHelper.bind(this, 113);
        brazeSettingsProvider = AppendHelper.bind(this, 114);
        brazeProviderProvider = AppendHelper.bind(this, 5);
        brazeHolder = () -> (BrazeProvider) brazeProviderProvider.get();
        providerM5 = AppendHelper.bind(this, 4);
        providerN5 = AppendHelper.bind(this, 115);
        castSessionStateProvider = AppendHelper.bind(this, 116);
        providerP5 = AppendHelper.bind(this, 117);
        defaultPlayerPreferencesProvider = AppendHelper.bind(this, 119);
        playerPreferencesProvider = AppendHelper.bind(this, 118);
        defaultQualitySettingsProvider = AppendHelper.bind(this, 121);
        qualitySettingsProvider = AppendHelper.bind(this, 120);
        providerU5 = AppendHelper.bind(this, 122);
        providerV5 = AppendHelper.bind(this, 123);
        subtitleSettings = ScopedProviders.cached(new ProviderFactory3(this, 124));
        deviceCapabilityCheckerProvider = AppendHelper.bind(this, 125);
        // providerY5 and providerZ5 are built by hand instead of through a helper. The value is
        // seeded with UNSET, and the factory is attached before the provider is published to the
        // field.
        ProviderFactory3 factory = new ProviderFactory3(this, 126);
        SingleCheckProvider singleCheck = new SingleCheckProvider();
        singleCheck.value = unset;
        singleCheck.factory = factory;
        providerY5 = singleCheck;
        // This block is the same pattern as above, for factory number 127.
        ProviderFactory3 factory1 = new ProviderFactory3(this, 127);
        SingleCheckProvider singleCheck1 = new SingleCheckProvider();
        singleCheck1.value = unset;
        singleCheck1.factory = factory1;
        providerZ5 = singleCheck1;
        providerA6 = AppendHelper.bind(this, 128);
        referrerStoreProvider = AppendHelper.bind(this, 130);
        providerC6 = AppendHelper.bind(this, 129);
        bandApiServiceProvider = AppendHelper.bind(this, 131);
        adApiServiceProvider = AppendHelper.bind(this, 133);
        adRepositoryProvider = ScopedProviders.cached(new ProviderFactory3(this, 132));
        providerG6 = ScopedProviders.cached(new ProviderFactory3(this, 134));
        providerH6 = AppendHelper.bind(this, 135);
        cookieManagerProvider = AppendHelper.bind(this, 136);
        // The web view pages' values, shared by the web view models; and the web domain's cookies.
        webViewSettings = LazyScopedProvider.scoped((Provider2) () -> new WebViewSettings());
        webCookieStore = LazyScopedProvider.scoped((Provider2) () -> new WebCookieStore((android.webkit.CookieManager) cookieManagerProvider.get()));
        webAppConfig = LazyScopedProvider.scoped((Provider2) () -> new WebAppConfig());
        pageStore = webViewSettings;
        downloadRightsCheckerProvider = AppendHelper.bind(this, 137);
        providerK6 = AppendHelper.bind(this, 138);
        providerL6 = AppendHelper.bind(this, 139);
        playerViewRegistryProvider = AppendHelper.bind(this, 140);
        providerN6 = AppendHelper.bind(this, 141);
        playerCacheDirectoryProvider = AppendHelper.bind(this, 143);
        providerP6 = AppendHelper.bind(this, 142);
        bandwidthMeterProvider = AppendHelper.bind(this, 145);
        qualityPreferencesProvider = AppendHelper.bind(this, 146);
        providerS6 = AppendHelper.bind(this, 144);
        abrSettingsProvider = AppendHelper.bind(this, 148);
        providerU6 = AppendHelper.bind(this, 147);
        subtitleStyleStoreProvider = AppendHelper.bind(this, 150);
        providerW6 = AppendHelper.bind(this, 149);
        providerX6 = AppendHelper.bind(this, 151);
        providerY6 = AppendHelper.bind(this, 152);
        previewApiProvider = AppendHelper.bind(this, 154);
        providerA7 = AppendHelper.bind(this, 153);
        livePreviewDatabaseProvider = AppendHelper.bind(this, 157);
        livePreviewDaoProvider = AppendHelper.bind(this, 156);
        previewClockProvider = AppendHelper.bind(this, 158);
        providerE7 = AppendHelper.bind(this, 155);
        downloadSyncerProvider = AppendHelper.bind(this, 160);
        downloadServiceStarterProvider = AppendHelper.bind(this, 161);
        providerH7 = AppendHelper.bind(this, 159);
        providerI7 = AppendHelper.bind(this, 162);
        providerJ7 = AppendHelper.bind(this, 163);
        adConfigApiProvider = AppendHelper.bind(this, 165);
        providerL7 = AppendHelper.bind(this, 164);
        providerM7 = AppendHelper.bind(this, 166);
        providerN7 = AppendHelper.bind(this, 167);
        providerO7 = AppendHelper.bind(this, 168);
        googleCastManagerProvider = AppendHelper.bind(this, 169);
        webSessionManagerProvider = ScopedProviders.cached(new ProviderFactory3(this, 170));
        providerR7 = AppendHelper.bind(this, 171);
        providerS7 = AppendHelper.bind(this, 172);
        providerT7 = AppendHelper.bind(this, 173);
        providerU7 = AppendHelper.bind(this, 174);
        providerV7 = AppendHelper.bind(this, 176);
        providerW7 = AppendHelper.bind(this, 177);
        providerX7 = AppendHelper.bind(this, 178);
        providerY7 = AppendHelper.bind(this, 175);
        providerZ7 = AppendHelper.bind(this, 179);
        providerA8 = AppendHelper.bind(this, 180);
        bridgeCallbacksProvider = ScopedProviders.cached(new ProviderFactory3(this, 183));
        webViewBridgeProvider = ScopedProviders.cached(new ProviderFactory3(this, 182));
        providerD8 = ScopedProviders.cached(new ProviderFactory3(this, 181));
        providerE8 = AppendHelper.bind(this, 184);
        providerF8 = AppendHelper.bind(this, 185);
        providerG8 = AppendHelper.bind(this, 186);
        providerH8 = AppendHelper.bind(this, 187);
        providerI8 = AppendHelper.bind(this, 188);
        providerJ8 = ScopedProviders.cached(new ProviderFactory3(this, 189));
        sportsServiceProvider = AppendHelper.bind(this, 191);
        sportsRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 192));
        providerM8 = ScopedProviders.cached(new ProviderFactory3(this, 190));
        providerN8 = ScopedProviders.cached(new ProviderFactory3(this, 193));
        providerO8 = AppendHelper.bind(this, 194);
        providerP8 = AppendHelper.bind(this, 195);
        providerQ8 = AppendHelper.bind(this, 196);
        providerR8 = AppendHelper.bind(this, 197);
        bookmarkRemoteSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 199));
        bookmarkDataSource = ScopedProviders.cached(new ProviderFactory3(this, 198));
        providerU8 = AppendHelper.bind(this, 200);
        providerV8 = AppendHelper.bind(this, 201);
        playServiceProvider = AppendHelper.bind(this, 204);
        playRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 203));
        providerY8 = ScopedProviders.cached(new ProviderFactory3(this, 202));
        providerZ8 = AppendHelper.bind(this, 205);
        tvingTalkServiceProvider = AppendHelper.bind(this, 207);
        providerB9 = ScopedProviders.cached(new ProviderFactory3(this, 206));
        providerC9 = AppendHelper.bind(this, 208);
        providerD9 = AppendHelper.bind(this, 209);
        providerE9 = AppendHelper.bind(this, 210);
        providerF9 = AppendHelper.bind(this, 211);
        providerG9 = AppendHelper.bind(this, 212);
        providerH9 = AppendHelper.bind(this, 213);
        providerI9 = AppendHelper.bind(this, 214);
        providerJ9 = AppendHelper.bind(this, 215);
        providerK9 = ScopedProviders.cached(new ProviderFactory3(this, 216));
        providerL9 = AppendHelper.bind(this, 217);
        provisionApiServiceProvider = AppendHelper.bind(this, 219);
        gsonProvider = AppendHelper.bind(this, 220);
        providerO9 = AppendHelper.bind(this, 221);
        providerP9 = ScopedProviders.cached(new ProviderFactory3(this, 218));
        bufferAndTtvApiServiceProvider = AppendHelper.bind(this, 224);
        bufferAndTtvRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 223));
        providerS9 = AppendHelper.bind(this, 222);
        providerT9 = AppendHelper.bind(this, 225);
        liveScheduleRemoteSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 227));
        providerV9 = ScopedProviders.cached(new ProviderFactory3(this, 226));
        watchReservationRemoteSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 229));
        providerX9 = ScopedProviders.cached(new ProviderFactory3(this, 228));
        voteServiceProvider = AppendHelper.bind(this, 232);
        voteRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 231));
        providerA10 = ScopedProviders.cached(new ProviderFactory3(this, 230));
        providerB10 = ScopedProviders.cached(new ProviderFactory3(this, 233));
        providerC10 = AppendHelper.bind(this, 234);
        providerD10 = AppendHelper.bind(this, 235);
        myV3ApiService = AppendHelper.bind(this, 236);
        contentDetailApiServiceProvider = AppendHelper.bind(this, 237);
        contentInfoApiServiceProvider = AppendHelper.bind(this, 240);
        contentInfoRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 239));
        providerI10 = ScopedProviders.cached(new ProviderFactory3(this, 238));
        ratingApiServiceProvider = AppendHelper.bind(this, 242);
        providerK10 = ScopedProviders.cached(new ProviderFactory3(this, 241));
        vodApiServiceProvider = AppendHelper.bind(this, 244);
        vodRemoteDataSource = ScopedProviders.cached(new ProviderFactory3(this, 243));
        providerN10 = AppendHelper.bind(this, 245);
        updateStateProvider = AppendHelper.bind(this, 247);
        providerP10 = AppendHelper.bind(this, 246);
        providerQ10 = ScopedProviders.cached(new ProviderFactory3(this, 248));
        prereleaseClipListApiServiceProvider = AppendHelper.bind(this, 250);
        providerS10 = ScopedProviders.cached(new ProviderFactory3(this, 249));
        prereleaseRemoteDataSource = providerS10;
        shortDramaApiServiceProvider = AppendHelper.bind(this, 253);
        shortDramaRemoteDataSourceProvider = ScopedProviders.cached(new ProviderFactory3(this, 252));
        shortDramaRepository = ScopedProviders.cached(new ProviderFactory3(this, 251));
        providerW10 = ScopedProviders.cached(new ProviderFactory3(this, 254));
        shortsApiServiceProvider = AppendHelper.bind(this, 256);
        providerY10 = ScopedProviders.cached(new ProviderFactory3(this, 255));
        providerZ10 = ScopedProviders.cached(new ProviderFactory3(this, 257));
        providerA11 = AppendHelper.bind(this, 258);
        providerB11 = AppendHelper.bind(this, 259);
        windowInsetsStateProviderProvider = AppendHelper.bind(this, 260);
        contextHolderProvider = AppendHelper.bind(this, 261);
        introMenuHolderProvider = AppendHelper.bind(this, 262);
        modalFlowManagerProvider = AppendHelper.bind(this, 263);
        oneLinkManagerProvider = AppendHelper.bind(this, 264);
        analyticsTrackerProvider = AppendHelper.bind(this, 265);
        castManagerHolder = AppendHelper.bind(this, 266);
        analyticsHelperProvider = AppendHelper.bind(this, 290);
        dialogStoreProvider = AppendHelper.bind(this, 291);
        fragmentRouterProvider = AppendHelper.bind(this, 292);
        composeHolderProvider = AppendHelper.bind(this, 293);
        webViewPreloadManagerProvider = AppendHelper.bind(this, 294);
        brazeInAppMessageControllerProvider = AppendHelper.bind(this, 295);
        pendingDeepLinkHolderProvider = AppendHelper.bind(this, 296);
        deepLinkMatcherProvider = AppendHelper.bind(this, 297);
        webRepositoryProvider = AppendHelper.bind(this, 298);
        infoPageNavigatorProvider = AppendHelper.bind(this, 299);
        appsFlyerSourceProvider = AppendHelper.bind(this, 281);
        deepLinkHandlerProvider = AppendHelper.bind(this, 282);
        downloadToolTipEventHolderProvider = AppendHelper.bind(this, 283);
        authGateNavigatorProvider = AppendHelper.bind(this, 284);
        vodNavigatorProvider = AppendHelper.bind(this, 285);
        lifecycleOwnerHolderProvider = AppendHelper.bind(this, 286);
        sportsNavigatorProvider = AppendHelper.bind(this, 287);
        downloadScheduler = LazyScopedProvider.scoped((Provider2) () -> new DownloadScheduler());
        storageMonitor = LazyScopedProvider.scoped((Provider2) () -> new StorageMonitor((ServerConfig) serverConfigProvider.get()));
        licenseStore = LazyScopedProvider.scoped((Provider2) () -> new LicenseStore(appHolder.context));
        notificationRepository = LazyScopedProvider.scoped((Provider2) () -> new NotificationRepository(appHolder.context));
        adManager = LazyScopedProvider.scoped((Provider2) () -> new AdManager(appHolder.context));
        productStore = LazyScopedProvider.scoped((Provider2) () -> new ProductStore(appHolder.context));
        messageCenter = LazyScopedProvider.scoped((Provider2) () -> new MessageCenter(appHolder.context));
        mediaCache = LazyScopedProvider.scoped((Provider2) () -> new MediaCache(appHolder.context));
        shortDramaTagStore = LazyScopedProvider.scoped((Provider2) () -> new ShortDramaTagStore((AnalyticsEventCollector) analyticsEventCollectorProvider.get()));
        shortDramaSeasonStore = LazyScopedProvider.scoped((Provider2) () -> new ShortDramaSeasonStore((AnalyticsEventCollector) analyticsEventCollectorProvider.get()));
        trackSelectorProvider = LazyScopedProvider.scoped((Provider2) () -> new TrackSelectorProvider(createAnalyticsSession(),
                new TrackSelectionConstraints(androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.DEFAULT_BANDWIDTH_FRACTION,
                        Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE)));
        adSdkConfigProvider = LazyScopedProvider.scoped((Provider2) () -> new AproxyUrlProvider(appInfo()));
        appVersionInfoProvider = LazyScopedProvider.scoped((Provider2) () -> new AppVersionInfo(deviceInfo()));
        screenDependenciesProvider = LazyScopedProvider.scoped((Provider2) () -> new ScreenDependencies(new ScreenViewState(), webUrlBuilder(),
                (AppInfoSource) providerD.get()));
        logApiServiceProvider = LazyScopedProvider.scoped((Provider2) () -> ApiClientFactory.createRetrofitService(
                ServiceDomain.rebase(LogV1Endpoint.DEFAULT.productionUrl), (okhttp3.OkHttpClient) okHttpClientProvider.get()).create(ApiService.class));
        analyticsCollectorProvider = LazyScopedProvider.scoped((Provider2) () -> new AnalyticsCollector(appHolder.context, accountRepository(),
                (ApiService) logApiServiceProvider.get()));
        logAnalyticsCollectorProvider = LazyScopedProvider.scoped((Provider2) () -> new LogAnalyticsCollector((ApiService) logApiServiceProvider.get()));
        tvingConfigProvider = LazyScopedProvider.scoped((Provider2) () -> TvingConfigOfKt.tvingConfigOf(appHolder.context));
        playbackPolicyProvider = LazyScopedProvider.scoped((Provider2) () -> new DefaultPlaybackPolicy());
        playbackHistoryProvider = LazyScopedProvider.scoped((Provider2) () -> new DefaultPlaybackHistory());
        versionStoreProvider = LazyScopedProvider.scoped((Provider2) () -> new DefaultVersionStore());
        versionSourceProvider = LazyScopedProvider.scoped((Provider2) () -> new DefaultVersionSource());
        singletonServiceProvider = LazyScopedProvider.scoped((Provider2) () -> new SingletonService(appHolder.context));
        sharedServiceProvider = LazyScopedProvider.scoped((Provider2) () -> new SharedService(appHolder.context));
        subscriptionManager = LazyScopedProvider.scoped((Provider2) () -> new SubscriptionManager(appHolder.context));
        playbackSettings = LazyScopedProvider.scoped((Provider2) () -> new DiTypes.PlaybackSettings((PreferenceStore) preferenceStoreProvider.get()));
        playerConfig = LazyScopedProvider.scoped((Provider2) () -> new DiTypes.PlayerConfig((PreferenceStore) preferenceStoreProvider.get()));
        channelStore = LazyScopedProvider.scoped((Provider2) () -> new ChannelStore(appHolder.context));
        localCache = LazyScopedProvider.scoped((Provider2) () -> new PreferenceLocalCache((PreferenceStore) preferenceStoreProvider.get()));
        inAppPurchaseHelperProvider = LazyScopedProvider.scoped((Provider2) () -> new PurchaseRestoreHelper(appHolder.context,
                (BillV3ApiService) providerX7.get(), newDataSource()));
        permissionManager = LazyScopedProvider.scoped((Provider2) () -> new PermissionManager(appHolder.context));
        locationTracker = LazyScopedProvider.scoped((Provider2) () -> new LocationTracker(appHolder.context));
        badgeManager = LazyScopedProvider.scoped((Provider2) () -> new BadgeManager(appHolder.context));
        deepLinkStore = LazyScopedProvider.scoped((Provider2) () -> new DeepLinkStore(appHolder.context));
        deepLinkParser = LazyScopedProvider.scoped((Provider2) () -> new DeepLinkParser(appHolder.context));
        attributionTracker = LazyScopedProvider.scoped((Provider2) () -> new AttributionTracker(appHolder.context));
        inAppMessageManager = LazyScopedProvider.scoped((Provider2) () -> new InAppMessageManager(appHolder.context));
        updateChecker = LazyScopedProvider.scoped((Provider2) () -> new UpdateChecker(appHolder.context));
        purchaseManager = LazyScopedProvider.scoped((Provider2) () -> new PurchaseManager(appHolder.context));
        pendingActionStore = LazyScopedProvider.scoped((Provider2) () -> new PendingActionStore(appHolder.context));
        reviewManager = LazyScopedProvider.scoped((Provider2) () -> new ReviewManager(appHolder.context));
        sessionManager = LazyScopedProvider.scoped((Provider2) () -> new SessionManager(appHolder.context));
    }

    /**
     * Every call to newDataSource() returns a new ApiCallRunner on the io dispatcher.
     * Repositories built in separate calls therefore never share one.
     */
    /**
     * A new PlayerEventLogger on every call: the web domain lookup, a Braze play-event logger on
     * the application context, and the app router.
     */
    public final PlayerEventLogger createSearchRepository() {
        return new PlayerEventLogger(new GetWebViewDomainUrlUseCase(), new BrazeEventLogger(appHolder.context), new AppRouter());
    }

    /** The runner the remote sources make their API calls through, on the I/O dispatcher; new on each call. */
    public static ApiCallRunner newDataSource() {
        return new ApiCallRunner(DispatcherProvider.io());
    }

    public static ApiCallRunner apiCallRunner() {
        return newDataSource();
    }

    /** The API call runner under the name the view-model bindings read statically; new on each call. */
    public static ApiCallRunner defaultServiceFactory() {
        return newDataSource();
    }

    /** The API call runner the web view models take (the same runner as apiCallRunner()); new on each call. */
    public final ApiCallRunner serviceFactory() {
        return newDataSource();
    }

    /**
     * Any exception from the builder is swallowed, and the method returns null. Callers must
     * handle a null client.
     */
    /** The web page addresses that the TV QR login fragment opens; built afresh for each injection. */
    public final WebUrlProvider createHostDependency() {
        return new WebUrlProvider();
    }

    /** The preference utilities over the app's preference store (the WidgetKit entry point). */
    @Override
    public final WidgetPrefUtil getPrefUtil() {
        return new WidgetPrefUtil(new WidgetDataStore((PreferenceStore) preferenceStoreProvider.get()));
    }

    /** Hilt's fragment context fix is left on: no module disables it. */
    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /** The cast manager holder (the CommonComponent entry point). */
    @Override
    public final CastManagerHolder getCastComponent() {
        return new CastManagerHolder((com.ralromex.core.cast.googlecast.GoogleCastManager) googleCastManagerProvider.get());
    }

    /** The web page addresses (the CommonComponent entry point). */
    @Override
    public final WebUrlProvider getWebViewUrlRepository() {
        return createHostDependency();
    }

    /** The download settings, read for the quality that the first-download notice names. */
    public final DownloadSettings downloadQualityRepository() {
        return (DownloadSettings) downloadSettingsProvider.get();
    }

    public final InstallReferrerClient installReferrerClient() {
        Context context = appHolder.context;
        try {
            return InstallReferrerClient.newBuilder(context).build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This builds two separate AppSettings, one for DeviceIdReader and one for SettingsReader,
     * because each appSettings() call creates a new instance.
     */
    public final StartupRepository startupRepository() {
        return new StartupRepository(appHolder.context, (PreferenceStore) preferenceStoreProvider.get(), DispatcherProvider.io(),
                new DeviceIdReader(appSettings()), new SettingsReader(appSettings(), 0), deviceInfo());
    }

    public final PreferenceRepository preferenceRepository() {
        return new PreferenceRepository((PreferenceStore) preferenceStoreProvider.get(), 0);
    }

    public final LiveRepository liveRepository() {
        // The outer LiveRepository wraps an inner one that holds the live API service. The 17 is
        // passed only to the outer constructor.
        return new LiveRepository(17, new LiveRepository(newDataSource(), (NewLiveApiService) providerG8.get()),
                networkService());
    }

    public final MediaRepository mediaRepository() {
        return new MediaRepository(appConfigReader(), (DefaultPlayerPreferences) playerPreferencesProvider.get(), (QualitySettings) qualitySettingsProvider.get());
    }

    /**
     * Each interceptor is checked for null before the list is built, and the list is checked again
     * afterward. A null provider result fails here rather than later inside a request. The list
     * order follows the array order: providerM2, requestSignerProvider, then providerB4.
     */
    public final List apiInterceptors() {
        okhttp3.Interceptor first = (okhttp3.Interceptor) providerM2.get();
        okhttp3.Interceptor second = (okhttp3.Interceptor) requestSignerProvider.get();
        okhttp3.Interceptor third = (okhttp3.Interceptor) providerB4.get();
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        List list = CollectionUtils.listOf(new okhttp3.Interceptor[]{first, second, third});
        dagger.internal.Preconditions.checkNotNullFromProvides(list);
        return list;
    }

    /**
     * The operator repository (events, inquiries, notices) is AccountRequestService, over the request context
     * (api key, screen, network and tele codes) and the session's auth token.
     */
    public final AccountRequestService operatorRepository() {
        return new AccountRequestService(new ApiHolder((OperatorV2ApiService) providerV8.get(), newDataSource()),
                apiErrorHandler(), createBasicAuthHeaders());
    }

    public final FeatureModule playerFeatureModule() {
        Context context = appHolder.context;
        CachedStreamSource connectivityMonitor = (CachedStreamSource) cachedStreamSourceProvider.get();
        DeviceStateReporter deviceHelper = (DeviceStateReporter) providerI7.get();
        PlayerEventLogger sessionTracker = (PlayerEventLogger) playerEventLoggerProvider.get();
        ScreenCaptureGuard tokenManager = (ScreenCaptureGuard) providerJ7.get();
        DispatcherConfig dispatcherConfig = (DispatcherConfig) dispatcherProviderProvider.get();
        Objects.requireNonNull(connectivityMonitor);
        Objects.requireNonNull(deviceHelper);
        Objects.requireNonNull(sessionTracker);
        Objects.requireNonNull(tokenManager);
        Objects.requireNonNull(dispatcherConfig);
        PlayerConfigFactory configFactory = new PlayerConfigFactory(context, connectivityMonitor, deviceHelper,
                sessionTracker, tokenManager, dispatcherConfig);
        PlaybackStatsReporter userAgentProvider = (PlaybackStatsReporter) playbackStatsReporterProvider.get();
        DefaultLiveStatusRepository mediaSessionHelper = (DefaultLiveStatusRepository) liveStatusRepositoryProvider.get();
        AdTracker adTracker = (AdTracker) providerL7.get();
        PlayerEventLogger eventLogger = (PlayerEventLogger) providerM7.get();
        Objects.requireNonNull(userAgentProvider);
        Objects.requireNonNull(mediaSessionHelper);
        Objects.requireNonNull(adTracker);
        Objects.requireNonNull(eventLogger);
        return new FeatureModule(configFactory, userAgentProvider, mediaSessionHelper, adTracker, eventLogger);
    }

    public final RecentSearchRepository recentSearchRepository() {
        return new RecentSearchRepository(appSettings(), new ItemLimit(20));
    }

    /**
     * The application interceptors here are providerM2, httpLoggingInterceptorProvider and providerO2, in that order.
     * The network interceptors come as a ready-made list from apiInterceptorsProvider. Swapping httpLoggingInterceptorProvider for
     * providerB4 would make this match apiInterceptors instead.
     */
    public final okhttp3.OkHttpClient httpClientConfig() {
        okhttp3.Interceptor first = (okhttp3.Interceptor) providerM2.get();
        okhttp3.Interceptor second = (okhttp3.Interceptor) httpLoggingInterceptorProvider.get();
        okhttp3.Interceptor third = (okhttp3.Interceptor) providerO2.get();
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        List interceptors = CollectionUtils.listOf(new okhttp3.Interceptor[]{first, second, third});
        dagger.internal.Preconditions.checkNotNullFromProvides(interceptors);
        List networkInterceptors = (List) apiInterceptorsProvider.get();
        Objects.requireNonNull(networkInterceptors);
        // The false and null arguments are fixed. Only the two interceptor lists vary.
        return ApiClientFactory.createHttpClient(false, null, interceptors, networkInterceptors, null);
    }

    /**
     * This fails fast if playerSettingsProvider yields null, so FeatureHolder.value is never set to null here.
     */
    public final FeatureHolder apiFeatureHolder() {
        PlayerSettings apiClient = (PlayerSettings) playerSettingsProvider.get();
        Objects.requireNonNull(apiClient);
        FeatureHolder holder = new FeatureHolder();
        holder.value = apiClient;
        return holder;
    }

    public final SettingsRepository settingsRepository() {
        return new SettingsRepository((PreferenceStore) preferenceStoreProvider.get(), 0);
    }

    @Override
    public final LoginStateUseCase loginStateUseCase() {
        return new LoginStateUseCase((AuthStateManager) authStateManager.get());
    }

    @Override
    public final BandRepository lastsSource() {
        return bandRepository();
    }

    public final BandRepository bandRepository() {
        return new BandRepository(new HomeRemoteDataSourceImpl(newDataSource(), (BandApiService) bandApiServiceProvider.get()),
                appSettings(), networkService(), (AdRepository) adRepositoryProvider.get(), (DeviceInfo2) providerG6.get(),
                appInfo());
    }

    /**
     * Only AppConfig is null-checked on the way in. The other provider results are passed through
     * as returned.
     */
    public final AppDataManager profileRepository() {
        return new AppDataManager(new ProfileManager((PreferenceStore) preferenceStoreProvider.get(),
                (AnalyticsEventCollector) analyticsEventCollectorProvider.get(), Objects.requireNonNull((HackleEventTracker) hackleEventTrackerProvider.get()),
                (BrazeAuthRepository) brazeAuthRepositoryProvider.get(), (AppsFlyerConfig) providerF.get(), (DefaultPushManager) pushManagerProvider.get(),
                (DefaultBuildConfigProvider) buildConfigProviderProvider.get()), new ProfileRemoteSource(newDataSource(),
                (ProfileV1ApiService) providerI2.get()), (CrashReporter) providerH.get());
    }

    /**
     * PreferenceStore is null-checked before it is wrapped. The 13 selects the PreferenceAdapter
     * variant and must stay paired with this repository.
     */
    public final UserRepository userRepository() {
        PreferenceStore preferences = (PreferenceStore) preferenceStoreProvider.get();
        Objects.requireNonNull(preferences);
        PreferenceAdapter adapter = new PreferenceAdapter(preferences, 13);
        AnalyticsEventCollector accountStore = (AnalyticsEventCollector) analyticsEventCollectorProvider.get();
        DownloadSettings userCache = (DownloadSettings) downloadSettingsProvider.get();
        return new UserRepository(adapter, accountStore, userCache);
    }

    public final FeatureHolder playerFeatureHolder() {
        return new FeatureHolder(new FeatureModule(appHolder.context, (PreferenceStore) preferenceStoreProvider.get(),
                (AnalyticsEventCollector) analyticsEventCollectorProvider.get(), (DownloadSettings) downloadSettingsProvider.get()));
    }

    /**
     * This uses PreferenceRepository variant 2, while preferenceRepository() uses variant 0. The
     * two are not interchangeable. SearchRemoteSource is filled field by field, so both fields
     * must be set before the repository uses it.
     */
    public final AppDataManager searchRepository() {
        // The search words' store, which the search repository's word history reads and clears (on sign-out too).
        SearchHistoryStore repository = (SearchHistoryStore) searchHistoryStore.get();
        ApiCallRunner dataSource = newDataSource();
        SearchApiService service = (SearchApiService) providerE2.get();
        Objects.requireNonNull(service);
        SearchRemoteSource remoteSource = new SearchRemoteSource();
        remoteSource.dataSource = dataSource;
        remoteSource.service = service;
        StoreHolder compositeService = networkService();
        return new AppDataManager(repository, remoteSource, compositeService, 29);
    }

    /**
     * The login flow pulls in loginManager(), which builds a large fresh graph on every call:
     * accounts, search, profile and more.
     */
    public final LoginFlow loginFlow() {
        return new LoginFlow(loginManager(), profileUseCase(), (AuthStateManager) authStateManager.get(), 1);
    }

    /**
     * The API service factory (host and client per ApiClientType); new on each call. A 401 is answered
     * by the token refresher (binding 15). The interceptor slots take the component's interceptor
     * bindings: request (17) first, HTTP logging (43), the cookie header (41), the plain header (44);
     * OkHttp's default cookie jar (none). The server config holds the endpoint host resolver that the factory reads.
     */
    public final ApiServiceFactory createMainViewModelDeps() {
        return new ApiServiceFactory((AuthTokenRefresher) authTokenRefresherProvider.get(),
                new RequestHeaderInterceptor((PreferenceStore) preferenceStoreProvider.get(), authTokenPolicy()),
                (okhttp3.Interceptor) httpLoggingInterceptorProvider.get(),
                new AuthHeaderInterceptor(profileProvider(), createBasicAuthHeaders()),
                (okhttp3.Interceptor) providerM2.get(), (okhttp3.Interceptor) requestInterceptorProvider.get(),
                (okhttp3.Interceptor) providerO2.get(), new InterceptorHolder(), okhttp3.CookieJar.NO_COOKIES,
                new CheckWhiteListUseCase(new CommunityApiHolder()), (okhttp3.Interceptor) networkLoggingInterceptorProvider.get());
    }

    /** The session's tokens, URL-encoded for request headers, over the preference store; new on each call. */
    public final LogHelper createBasicAuthHeaders() {
        PreferenceStore preferenceStore = (PreferenceStore) preferenceStoreProvider.get();
        return new LogHelper(preferenceStore, new Timer(preferenceStore));
    }

    /** The auth token policy over the app preferences' stored tokens; new on each call. */
    public final com.ralromex.core.data.remote.source.security.AuthTokenPolicy authTokenPolicy() {
        return new PreferenceAuthTokenPolicy((PreferenceStore) preferenceStoreProvider.get());
    }

    /** Whether the session holds a profile token, over the session's tokens; new on each call. */
    public final SignInUseCase createSignInUseCase() {
        return new SignInUseCase(createBasicAuthHeaders());
    }

    /** The request context the repositories read the locale tag and device id from (a StoreHolder over the device info); new on each call. */
    public final StoreHolder apiErrorHandler() {
        return new StoreHolder(appHolder.context, ActivityTracker.INSTANCE, new SettingsHolder((UserAgentSource) userAgentSourceProvider.get()), (DeviceInfo) providerD.get());
    }

    /** The label data source (new on each call, as the label cases look it up three times). */
    public final LabelDataSource labelDataSource() {
        return new LabelDataSource((com.ralromex.core.account.data.remote.service.CommunityV3ApiService) providerJ9.get());
    }

    /** The label loader over the label sources, built as SwitchingProvider's label cases build it. */
    public final CompositeLoader compositeLoader() {
        return new CompositeLoader(new LabelSourceRepository(new LabelMapper(labelDataSource(), 1),
                new LabelLoader(labelDataSource()), new LabelMapper(labelDataSource(), 0), 13));
    }

    /** The app's coroutine dispatchers (binding 59). */
    public final DispatcherProvider dispatcherProvider() {
        return (DispatcherProvider) dispatcherProviderProvider.get();
    }

    /** The signed-in user's stored login values, as the player and web view models' event tracker; new on each call. */
    public final UserStateReader userStateReader() {
        return new UserStateReader(loginInfoReader());
    }

    /** The content detail API (binding 237) with the request context's codes, as the movie and VOD view models read it; new on each call. */
    public final DownloadDataSource downloadDataSource() {
        return new DownloadDataSource(newDataSource(), (ContentDetailApiService) contentDetailApiServiceProvider.get(), apiErrorHandler());
    }

    /** The request context's service codes that the provision repository and the common client's parameter interceptor read; new on each call. */
    public final ServiceContext serviceContext() {
        return new ServiceContext(apiErrorHandler());
    }

    /** What the app tells its servers and ad requests about itself, over the device's info and the preferences; new on each call. */
    public final AppInfo appInfo() {
        return new DeviceAppInfo(deviceInfo(), (PreferenceStore) preferenceStoreProvider.get());
    }

    /** The app info the main activity's controller takes (as appInfo()). */
    public final AppInfo installAppInfo() {
        return appInfo();
    }

    /** The app info the main activity reads its version and device for analytics from (as appInfo()). */
    public final AppInfo deviceInfoProvider() {
        return appInfo();
    }

    /** The device's push token, in the preferences; new on each call. */
    public final PushTokenStore pushTokenStore() {
        return new PushTokenStore((PreferenceStore) preferenceStoreProvider.get());
    }

    /** The engagement messages' tracker; new on each call. */
    public final EngagementTracker engagementTracker() {
        return new EngagementTracker(appHolder.context);
    }

    /** The client's identity the legacy calls send (api key, network, OS and device codes, app version), from the request context; new on each call. */
    public final NetworkConfig networkConfig() {
        return new NetworkConfig(apiErrorHandler());
    }

    /** The content (home band) API with the request context, as the content loaders of the main, search and shopping screens take it; new on each call. */
    public final ApiRepository contentApiRepository() {
        return new ApiRepository(new HomeRemoteDataSourceImpl(newDataSource(), (BandApiService) bandApiServiceProvider.get()), networkService());
    }

    /** The player's components over the player settings (binding 21); new on each call. */
    public final PlayerComponentManager playerComponentManager() {
        return new PlayerComponentManager((PlayerSettings) playerSettingsProvider.get());
    }

    /**
     * The players' media setup (the fragment component's ad player, preloads and player components): HTTP
     * with the app's user agent, and the player library's default decoder and renderer settings; new on each call.
     */
    public final Dispatcher2 createAnalyticsSession() {
        Context context = appHolder.context;
        return new Dispatcher2(context, new MediaConfig(((UserAgentSource) userAgentSourceProvider.get()).getUserAgent()),
                new DecoderConfig(false), new RendererConfig(context, androidx.media3.exoplayer.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF));
    }

    /** The app info the fragment component's player parts read (as appInfo()). */
    public final AppInfo createSettingsRepository() {
        return appInfo();
    }

    /** The player API's request parameters over the session's tokens, as binding 128 builds them (kind 14); new on each call. */
    public final RequestParameters playerRequestParameters() {
        return new RequestParameters(createBasicAuthHeaders(), 14);
    }

    /** The stream requests' parameters (binding 69), built as playerRequestParameters(). */
    public final RequestParameters requestParameters() {
        return playerRequestParameters();
    }

    /** The session's stored tokens; new on each call. */
    public final TokenRepository tokenRepository() {
        return new TokenRepository(createBasicAuthHeaders());
    }

    /** The API client of the web view models and the membership screen: binding 21 (the player settings), which the component also casts as its API client. */
    public final PlayerSettings apiClient() {
        return (PlayerSettings) playerSettingsProvider.get();
    }

    /** The profile API (binding 34) and a runner for its calls; new on each call. */
    public final ProfileDataSource profileDataSource() {
        return new ProfileDataSource(newDataSource(), (ProfileV1ApiService) providerI2.get());
    }

    /** The player meta info's analytics logger over the analytics tracker, as the view-model component's menuAnalyticsLogger(); new on each call. */
    public final AnalyticsLogger analyticsLogger() {
        return new AnalyticsLogger(new AnalyticsTracker((AnalyticsEventCollector) analyticsEventCollectorProvider.get()), 10);
    }

    /** The start screen's boot step (binding 130), as SwitchingProvider case 20 takes it. */
    public final ReferrerStore referrerStore() {
        return (ReferrerStore) referrerStoreProvider.get();
    }

    /** The device's info (binding 2), as the view-model component hands it out too. */
    public final DeviceInfo deviceInfo() {
        return (DeviceInfo) providerD.get();
    }

    public final LoginStateProvider loginStateProvider() {
        return new LoginStateProvider(loginInfoReader(), (PreferenceStore) preferenceStoreProvider.get());
    }

    public final ImageUrlBuilder deviceIdRepository() {
        return new ImageUrlBuilder((DeveloperConfiguration) developerConfigurationProvider.get());
    }

    /**
     * Unlike newDataSource(), this DataSource is built from DRM config and a session factory
     * instead of a dispatcher.
     */
    public final DataSource drmDataSource() {
        return new DataSource((BackgroundExecutor) providerD9.get(), (TvingTalkRepository) providerB9.get());
    }

    public final ThemeRepository themeRepository() {
        return new ThemeRepository((DeviceCapabilityChecker) deviceCapabilityCheckerProvider.get());
    }

    public final ProfileUseCase profileUseCase() {
        return new ProfileUseCase(userRepository(), (AnalyticsEventCollector) analyticsEventCollectorProvider.get(),
                Objects.requireNonNull((HackleEventTracker) hackleEventTrackerProvider.get()));
    }

    /**
     * This builds two SettingsReader instances, with variants 2 and 1, each over its own new
     * AppSettings.
     */
    public final HomeInteractor homeInteractor() {
        return new HomeInteractor(new UserInfoUseCase(accountRepository(), 2), userProfileReader(),
                new SettingsReader(appSettings(), 2), new SettingsReader(appSettings(), 1), loginStateChecker());
    }

    /**
     * The local and remote DataSources are built from different argument types, a preference store
     * plus a DAO versus a base DataSource plus an API service. Keep the argument order as it is.
     */
    public final AccountRepository accountRepository() {
        return new AccountRepository(new DataSource((PreferenceStore) preferenceStoreProvider.get(), (PreferencesDataStoreRepository) providerC.get()),
                new DataSource(newDataSource(), (UserV1ApiService) providerD2.get()), networkService(),
                loginStateProvider());
    }

    /** The signed-in profile's number, read through the app info provider's preferences; new on each call. */
    public final CheckWhiteListUseCase profileProvider() {
        return new CheckWhiteListUseCase(appInfoProvider());
    }

    /** The service addresses and app identity (base URLs, app id and version), over the app info provider; new on each call. */
    public final CheckWhiteListUseCase serviceCaller() {
        return new CheckWhiteListUseCase(appInfoProvider());
    }

    /** The white-list check (the intro screen wraps it in UseCaseWrapper mode 0), over the app info provider as the other getters build it; new on each call. */
    public final CheckWhiteListUseCase checkWhiteListUseCase() {
        return new CheckWhiteListUseCase(appInfoProvider());
    }

    /** What the main screen's white-list check is built over (MainActivity's pageTracker): the app info provider, as checkWhiteListUseCase() takes it. */
    public final AppInfoProvider whiteListRepository() {
        return appInfoProvider();
    }

    /** The current screen code for the intro's analytics: the locale-dependent code that the request context sends with the API calls. */
    public final ScreenCodeRepository screenCodeRepository() {
        StoreHolder requestContext = networkService();
        return requestContext::getLocaleTag;
    }

    /** The web session manager (binding 170); the main screen builds it for what building does and keeps no reference. */
    public final WebSessionManager sessionManager() {
        return (WebSessionManager) webSessionManagerProvider.get();
    }

    /** The web view address builder over serviceCaller(); the view-model cases build their own with tags 1, 2 and 4. */
    public final WebUrlBuilder webUrlBuilder() {
        return new WebUrlBuilder(serviceCaller(), 0);
    }

    /** The back-office popup's stored state, over a new AppPreference on each call. */
    public final PopUpPreferenceRepository popUpPreferenceRepository() {
        return new PopUpPreferenceRepository(new AppPreference(appHolder.context));
    }

    public final AppInfoProvider appInfoProvider() {
        return new AppInfoProvider(appHolder.context, new AppPreference(appHolder.context),
                (DeveloperConfiguration) developerConfigurationProvider.get());
    }

    /**
     * Each call creates a new request context (the StoreHolder of kind 6 that the repositories read
     * the locale tag, device and network from). Many methods call this, so a single repository graph
     * can hold several separate instances.
     */
    public final StoreHolder networkService() {
        return new StoreHolder(appHolder.context, ActivityTracker.INSTANCE, new SettingsHolder((UserAgentSource) userAgentSourceProvider.get()), deviceInfo());
    }

    /**
     * This is the same shape as apiInterceptors, except the middle interceptor comes from
     * mediaRequestSignerProvider instead of requestSignerProvider.
     */
    public final List contentInterceptors() {
        okhttp3.Interceptor first = (okhttp3.Interceptor) providerM2.get();
        okhttp3.Interceptor second = (okhttp3.Interceptor) mediaRequestSignerProvider.get();
        okhttp3.Interceptor third = (okhttp3.Interceptor) providerB4.get();
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        Objects.requireNonNull(third);
        List list = CollectionUtils.listOf(new okhttp3.Interceptor[]{first, second, third});
        dagger.internal.Preconditions.checkNotNullFromProvides(list);
        return list;
    }

    /**
     * The application interceptors of the player's HTTP client (DependencyProvider case 14): built
     * as provider 108 builds its client, the content list beside the api list as network interceptors.
     */
    public final List createMenuPermissions() {
        return contentInterceptors();
    }

    /**
     * preferenceStoreProvider is captured once into a local and get() is called on it twice. The
     * LoginStatusChecker and the last SyncTask each receive whatever that call returns.
     */
    public final AppInitializer appInitializer() {
        // The constructor argument order is significant. Several arguments share the SyncTask type
        // and are told apart only by position and variant number.
        ExtendedMarker preferences;
        return new AppInitializer((CrashReporter) providerH.get(),
                new LoginStatusChecker((PreferenceStore) (preferences = this.preferenceStoreProvider).get(), loginInfoReader()),
                new SyncTask(appDependencies(), 3), new LogoutHandler(appSettings(), loginStateProvider()),
                new SyncTask(networkService(), 2), new SyncTask((DefaultUserAgentSource) userAgentSourceProvider.get()),
                new SyncTask((PreferenceStore) preferences.get()), (NetworkLoggingInterceptor) networkLoggingInterceptorProvider.get(),
                new AdConfigLoader(new ErrorMapper(), (AuthTokenRefresher) authTokenRefresherProvider.get()), appSettings(),
                (RequestInterceptor) requestInterceptorProvider.get());
    }

    /**
     * The holder is filled with preferences first, device store second and Context third.
     * AppSettings reads it through those slots, so keep the assignments matched.
     */
    public final DependencyHolder appDependencies() {
        Context context = appHolder.context;
        PreferenceStore preferences = (PreferenceStore) preferenceStoreProvider.get();
        DeveloperConfiguration deviceStore = (DeveloperConfiguration) this.developerConfigurationProvider.get();
        Objects.requireNonNull(preferences);
        Objects.requireNonNull(deviceStore);
        DependencyHolder holder = new DependencyHolder();
        holder.third = context;
        holder.first = preferences;
        holder.second = deviceStore;
        return holder;
    }

    /**
     * Every call returns a new AppSettings over a new DependencyHolder. Nothing here shares one
     * instance between callers.
     */
    /** The signed-in account's pay and account flags over its local store and the user API (the auth repository's account source). */
    public final PaymentRepository paymentRepository() {
        return new PaymentRepository(new PocketLocalDataSource((PreferenceStore) preferenceStoreProvider.get()),
                new PocketApiDataSource((UserV1ApiService) providerD2.get(), (com.google.gson.Gson) gsonProvider.get()),
                networkService(), createBasicAuthHeaders());
    }

    /** The player initializer's entry point: the player settings migrator over the app's context, player settings and preferences. */
    @Override
    public final AppComponents appComponents() {
        return new AppComponents(appHolder.context, (PlayerSettings) playerSettingsProvider.get(),
                (PreferenceStore) preferenceStoreProvider.get());
    }

    public final AppSettings appSettings() {
        return new AppSettings(appDependencies());
    }

    public final JsonConverter jsonConverter() {
        return new JsonConverter((com.google.gson.Gson) gsonProvider.get());
    }

    /** The account store (the StoreHolder of kind 10): the preferences, no visitor state, the app's event bus and the session store. */
    public final StoreHolder sessionService() {
        return new StoreHolder((PreferenceStore) preferenceStoreProvider.get(), null, (AppEventBus) providerV5.get(),
                (SessionStore) sessionStoreProvider.get());
    }

    /**
     * All four auth-related services share one new DataSource created for this group.
     */
    public final AccountRemoteDataSource authServices() {
        return new AccountRemoteDataSource(newDataSource(), (AuthV1ApiService) providerX.get(),
                (QrLoginV1ApiService) providerY.get(), (AffiliationApiService) providerZ.get(),
                (CommonApiService) providerA.get());
    }

    /**
     * This calls ten dependencies, most of them freshly built by the methods above. A single call
     * creates many short-lived objects.
     */
    public final AuthRepository loginManager() {
        return new AuthRepository(sessionService(), authServices(), networkService(), paymentRepository(),
                searchRepository(), serviceCaller(), profileRepository(), createBasicAuthHeaders(),
                (TrackingConsentManager) providerK2.get(), (DownloadManagerListener) downloadManagerListenerProvider.get());
    }

    /** The user's stored login info and preferences that the view models' login-state, user-state and preference readers are built over; new on each call. */
    public final LoginInfoReader userPreferences() {
        return loginInfoReader();
    }

    public final LoginInfoReader loginInfoReader() {
        return new LoginInfoReader(appSettings(), (PreferenceStore) preferenceStoreProvider.get());
    }

    /**
     * bandApiServiceProvider is read twice, giving two HomeRemoteDataSourceImpl instances.
     * networkService() is also called twice, so the outer and inner groups hold different
     * request contexts.
     */
    public final ServiceGroup bandServices() {
        ExtendedMarker bandService;
        return new ServiceGroup(new HomeRemoteDataSourceImpl(newDataSource(), (BandApiService) (bandService = bandApiServiceProvider).get()),
                networkService(), deviceIdRepository(),
                new ServiceGroup(new HomeRemoteDataSourceImpl(newDataSource(), (BandApiService) bandService.get()),
                        (AdRepository) adRepositoryProvider.get(), (DeviceInfo2) providerG6.get(), appInfoProvider(),
                        networkService()));
    }

    public final DarkPatternRepository billingRepository() {
        return new DarkPatternRepository(networkService(),
                new StoreHolder(newDataSource(), (BillV1ApiService) providerV7.get(),
                        (BillV2ApiService) providerW7.get(), (BillV3ApiService) providerX7.get()));
    }

    /** The keyword data source the view models take is the billing repository (one class). */
    public final DarkPatternRepository keywordDataSource() {
        return billingRepository();
    }

    public final UserInfoLoader userInfoLoader() {
        return new UserInfoLoader(accountRepository());
    }

    public final LoginStateChecker loginStateChecker() {
        return new LoginStateChecker(loginStateProvider());
    }

    /**
     * Both community service versions are null-checked before being stored. The remote holder uses
     * its slots as DataSource first, V2 service second and V3 service third.
     */
    public final CommunityRepository communityRepository() {
        PreferenceStore preferences = (PreferenceStore) preferenceStoreProvider.get();
        CommunityLocalSource localSource = new CommunityLocalSource(preferences, 0);
        ApiCallRunner dataSource = newDataSource();
        CommunityV2ApiService service = (CommunityV2ApiService) providerI9.get();
        CommunityV3ApiService service1 = (CommunityV3ApiService) providerJ9.get();
        Objects.requireNonNull(service);
        Objects.requireNonNull(service1);
        DependencyHolder remoteSource = new DependencyHolder();
        remoteSource.first = dataSource;
        remoteSource.second = service;
        remoteSource.third = service1;
        StoreHolder compositeService = networkService();
        return new CommunityRepository(localSource, remoteSource, compositeService);
    }

    /**
     * defaultValue is read but never passed on. The repository receives only the service,
     * settings, remote pair and cache store.
     */
    public final ContentDetailRepository contentDetailRepository() {
        Object defaultValue = ContentDetailRepository.DEFAULT;
        StoreHolder compositeService = networkService();
        AppSettings settings = appSettings();
        ApiCallRunner dataSource = newDataSource();
        ContentDetailApiService service = (ContentDetailApiService) contentDetailApiServiceProvider.get();
        Objects.requireNonNull(service);
        DependencyHolder remoteSource = new DependencyHolder();
        remoteSource.first = dataSource;
        remoteSource.second = service;
        ServerConfigSelector cacheStore = (ServerConfigSelector) serverConfigProvider.get();
        return new ContentDetailRepository(compositeService, settings, remoteSource, cacheStore);
    }

    /** The content repository the view models take: the content detail repository (kind 0, as case 187 builds it). */
    public final ContentRepository contentRepository() {
        return new ContentRepository(contentDetailRepository(), 0);
    }

    /**
     * Only the download manager is null-checked. The preferences are wrapped in
     * DownloadPreferences as they come.
     */
    public final DependencyHolder downloadServices() {
        PreferenceStore preferences = (PreferenceStore) preferenceStoreProvider.get();
        DownloadPreferences downloadPreferences = new DownloadPreferences(preferences);
        DeviceCapabilities downloadManager = (DeviceCapabilities) providerX2.get();
        Objects.requireNonNull(downloadManager);
        DependencyHolder pair = new DependencyHolder();
        pair.first = downloadPreferences;
        pair.second = downloadManager;
        return pair;
    }

    /**
     * This is a two-element variant of the interceptor lists, holding providerM2 and then
     * httpLoggingInterceptorProvider, without the third interceptor.
     */
    public final List authInterceptors() {
        okhttp3.Interceptor first = (okhttp3.Interceptor) providerM2.get();
        okhttp3.Interceptor second = (okhttp3.Interceptor) httpLoggingInterceptorProvider.get();
        Objects.requireNonNull(first);
        Objects.requireNonNull(second);
        List list = CollectionUtils.listOf(new okhttp3.Interceptor[]{first, second});
        dagger.internal.Preconditions.checkNotNullFromProvides(list);
        return list;
    }

    /** The activity's deep-link and pending-action handlers' session parts: the app's permissions and the web view pages' values, as SwitchingProvider case 46 builds them. */
    public final DiTypes.SessionInfo sessionInfo() {
        return new DiTypes.SessionInfo((PermissionManager) permissionManager.get(), (WebViewSettings) pageStore.get());
    }

    /** HiltFragment variant 1's primary dependency: a new one on each call. */
    public final PlainDependency newPrimaryDependency() {
        return new PlainDependency();
    }

    /** HiltFragment variant 1's secondary dependency: a new one on each call. */
    public final PlainDependency newSecondaryDependency() {
        return new PlainDependency();
    }

    /**
     * This builds a NetworkModule from Context alone. Unlike networkModule(), it sets no cookie
     * store, cache or client.
     */
    public final NetworkModule basicNetworkModule() {
        return new NetworkModule(appHolder.context);
    }

    /**
     * Cookie store, cache and client holder are packed into a bundle and then unpacked into the
     * module. The casts on first, second and third depend on the order the bundle constructor
     * received them.
     */
    public final NetworkModule networkModule() {
        Context context = appHolder.context;
        CookieJarStore cookieStore = (CookieJarStore) providerP6.get();
        CacheManager cacheStore = (CacheManager) cacheManagerProvider.get();
        okhttp3.OkHttpClient clientConfig = httpClientConfig();
        // httpClientConfig() is called here, so each networkModule() call also builds a fresh
        // interceptor list and a fresh client config.
        HttpClientHolder clientHolder = new HttpClientHolder(clientConfig);
        Objects.requireNonNull(cookieStore);
        Objects.requireNonNull(cacheStore);
        CompositeRepository bundle = new CompositeRepository(cookieStore, cacheStore, clientHolder, 15);
        ClientSettings clientSettings = (ClientSettings) providerS6.get();
        Objects.requireNonNull(clientSettings);
        NetworkModule module = new NetworkModule();
        module.context = context;
        module.cookieStore = (CookieJarStore) bundle.first;
        module.cacheStore = (CacheManager) bundle.second;
        module.clientHolder = (HttpClientHolder) bundle.third;
        // Both options are copied out of providerS6's result at build time. Later changes to that
        // object do not reach this module.
        module.primaryOption = clientSettings.primary;
        module.secondaryOption = clientSettings.secondary;
        module.eventListenerFactory = new EventListenerFactory();
        // ClientBuilder receives the module itself, so every field above must be set before this
        // line.
        module.poolConfig = new PoolConfig(18);
        module.clientBuilder = new ClientBuilder(module);
        return module;
    }

    /** The app's flavor, the app id that the cast options provider picks its receiver by; new on each call. */
    public final DiTypes.AppFlavor createPagingSource() {
        return new DiTypes.AppFlavor(net.cj.cjhv.gs.tving.CNApplication.getAppId());
    }

    public final ConfigReader buildConfigReader() {
        return new ConfigReader((AppBootConfigRepository) providerD3.get());
    }

    public final UserProfileReader userProfileReader() {
        return new UserProfileReader(accountRepository());
    }

    /**
     * This passes 15 to select the ConfigReader variant, over a new AppSettings.
     */
    public final ConfigReader appConfigReader() {
        return new ConfigReader(appSettings(), 15);
    }

    public final SettingsReader settingsReader() {
        return new SettingsReader(appSettings(), 3);
    }

    /**
     * The history remote source combines history, history BFF and both purchase API versions with
     * the image URL builder; the store gives the requests' screen code.
     */
    public final HistoryRepository historyRepository() {
        return new HistoryRepository(historyDataSource(), apiErrorHandler());
    }

    public final HistoryDataSourceImpl historyDataSource() {
        return new HistoryDataSourceImpl(newDataSource(), (HistoryApiService) providerE9.get(),
                (HistoryBffApiService) providerF9.get(), (PurchaseV3ApiService) providerG9.get(),
                (PurchaseV4ApiService) providerH9.get(), deviceIdRepository());
    }

    /** The application's field injection, which Hilt_AppApplication runs before super.onCreate. */
    @Override
    public void inject(net.cj.cjhv.gs.tving.CNApplication application) {
        Context context = appHolder.context;
        AppPreference preference = new AppPreference(context);
        application.preference = preference;
        application.getBootConfigUseCase = new GetBootConfigUseCase(preference);
        application.playerSettingsMigrator = new AppComponents(context, (PlayerSettings) playerSettingsProvider.get(),
                (PreferenceStore) preferenceStoreProvider.get());
        application.developerModeManager = new DeveloperModeManager();
        application.developerConfiguration = (DeveloperConfiguration) developerConfigurationProvider.get();
        application.remoteConfigManager = new RemoteConfigManager();
        application.startupTask = DispatcherProvider.io();
        application.bridge = new AppBridge(context, preference, createHostDependency());
        application.socialLoginManager = new SocialLoginManager();
        application.tvingAppFunctions = new net.cj.cjhv.gs.tving.appfunction.TvingAppFunctions(context, new HostPolicy(), new RemoteFeatureConfig());
        SharingRepository sharingRepository = new SharingRepository(paymentRepository());
        application.checkAccountSharing = new CheckAccountSharing(sharingRepository);
        application.getAccountSharingUrl = new GetAccountSharingUrl(sharingRepository);
        application.workerFactory = hiltWorkerFactory();
    }

    /** WorkManager's worker factory: the watch-log workers, by class name, over the log sender, and the KBO score widget's worker. */
    public final androidx.hilt.work.HiltWorkerFactory hiltWorkerFactory() {
        java.util.Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> workers = new java.util.HashMap<>();
        workers.put(com.ralromex.player.core.data.log.DeferredWatchLogWorker.class.getName(), () -> (workerContext, parameters) ->
                new com.ralromex.player.core.data.log.DeferredWatchLogWorker(workerContext, parameters, (LogAnalyticsCollector) logAnalyticsCollectorProvider.get()));
        workers.put(com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker.class.getName(), () -> (workerContext, parameters) ->
                new com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker(workerContext, parameters, dispatcherProvider(),
                        (LogAnalyticsCollector) logAnalyticsCollectorProvider.get()));
        workers.put(com.ralromex.player.core.data.download.SendWatchLogWorker.class.getName(), () -> (workerContext, parameters) ->
                new com.ralromex.player.core.data.download.SendWatchLogWorker(workerContext, parameters, dispatcherProvider(),
                        (LogAnalyticsCollector) logAnalyticsCollectorProvider.get()));
        workers.put(com.ralromex.kbowidget.score.worker.KboScoreLiveWidgetWorker.class.getName(), () -> (workerContext, parameters) ->
                new com.ralromex.kbowidget.score.worker.KboScoreLiveWidgetWorker(workerContext, parameters, new IsSignedInUseCase(loginStateUseCase()),
                        new GetMyTeamGameUseCase((com.ralromex.core.data.remote.source.service.SportsService) sportsServiceProvider.get()), new GetWebViewUrlUseCase()));
        return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workers);
    }

    /** The feature flags, the media menu's and the bands' flags; one per app. */
    public final ExtendedMarker featureFlags = LazyScopedProvider.scoped((Provider2) FeatureFlags::new);
    /** The app's image loader: the one the application makes (CNApplication.newImageLoader). */
    public final javax.inject.Provider<coil.ImageLoader> imageLoader = () -> coil.Coil.imageLoader(CoreComponent.this.appHolder.context);
    /** The app's theme manager; one per app. */
    public final ExtendedMarker themeManager = LazyScopedProvider.scoped((Provider2) ThemeManager::new);
    /** The share sheet's sink (HistoryFragment's and the purchase history's share launcher); one per call. */
    public final javax.inject.Provider<ShareContentSink> shareSink = () -> new ShareContentSink(CoreComponent.this.appHolder.context);
    public final javax.inject.Provider<ShareContentSink> sinkProvider = shareSink;
    /** The players' session recorder; one per app. */
    public final ExtendedMarker sessionRecorderProvider = LazyScopedProvider.scoped((Provider2) PlayerSessionRecorder::new);
    /** The players' subtitle settings (language, size, style) over the account; one per app. */
    public final ExtendedMarker subtitleManagerProvider = LazyScopedProvider.scoped((Provider2) () -> new SubtitleManager(CoreComponent.this.appHolder.context, accountRepository()));
    /** The player controls' shared colour and player states; one per app. */
    public final ExtendedMarker colorSpecProvider = LazyScopedProvider.scoped((Provider2) ColorSpec::new);
    /** The coupon state the purchase screens share; one per app. */
    public final ExtendedMarker couponStore = LazyScopedProvider.scoped((Provider2) CouponStore::new);
    /** The ad SDK's tracking client on the application context; one per app. */
    public final ExtendedMarker adTrackingClientProvider = LazyScopedProvider.scoped((Provider2) () -> new AdTrackingClient(CoreComponent.this.appHolder.context));
    /** The player detail screen's KBO live update entry; one per app. */
    public final ExtendedMarker kboLiveUpdateEntryProvider = LazyScopedProvider.scoped((Provider2) KboLiveUpdateEntry::new);
    /** Which player buttons the sports page left enabled (SportsWebViewModel's playerButtonState); one per app. */
    public final ExtendedMarker themeProvider = LazyScopedProvider.scoped((Provider2) PlayerButtonState::new);

    /** The app's coroutine scope (binding 221: a supervisor job on the default dispatcher). */
    public final kotlinx.coroutines.CoroutineScope applicationScope() {
        return (kotlinx.coroutines.CoroutineScope) providerO9.get();
    }

    /** The KBO score widget's refresh use case (KboScoreLiveWidgetInitializer's); new on each call. */
    @Override
    public final RefreshKboScoreLiveWidgetUseCase getRefreshKboScoreLiveWidgetUseCase() {
        return new RefreshKboScoreLiveWidgetUseCase();
    }

    @Override
    public final kotlinx.coroutines.CoroutineScope getApplicationScope() {
        return applicationScope();
    }

    /** The sign-in state use case the onboarding login screen takes (over the auth state manager); new on each call. */
    public final LoginStateUseCase loginUseCase() {
        return loginStateUseCase();
    }

    /** The download quality screen's web address builder, over the service addresses; new on each call. */
    public final WebUrlBuilder useCaseWrapper() {
        return webUrlBuilder();
    }

    /** The player settings (auto-next play, quality, subtitles) that the settings screens' readers, writers and observers share: the app's one PlayerSettings. */
    public final PlayerSettings settingsMenuFormatter() {
        return (PlayerSettings) playerSettingsProvider.get();
    }

    /** The profile repository (the stored profile, its API source and the change notice) that the view models' profile-image fetchers read; new on each call. */
    public final AppDataManager apiRepository() {
        return profileRepository();
    }

    /** The tag-21 use case over the profile repository (as the main screen's case builds its second one); new on each call. */
    public final KeyFactory keyFactory() {
        return new KeyFactory(apiRepository(), 21);
    }

    /** The profile repository the legacy web screen's profile-image fetcher reads (as apiRepository()); new on each call. */
    public final AppDataManager profileImageRepository() {
        return profileRepository();
    }

    /** The page menus' formatter over the app's feature flags (as the more-bands binding builds one); new on each call. */
    public final MenuFormatter pageMenuFormatter() {
        return new MenuFormatter((FeatureFlags) featureFlags.get());
    }

    /** The app's activity tracker (the one ActivityTracker the request context reads too), for the activity-scoped bindings. */
    public final ExtendedMarker activityTracker = LazyScopedProvider.scoped((Provider2) () -> ActivityTracker.INSTANCE);

    /** The shorts screens' adult certification navigator (read as their playback state holder / identification navigator): the web launcher over the app's web addresses. */
    public final ExtendedMarker shortsPlaybackStateHolderProvider = LazyScopedProvider.scoped((Provider2) () -> new AdultCertifyWebLauncher(webUrlBuilder()));

    /** The player's Braze playback events (DependencyProvider case 4's player event tracker): one logger over the app's context. */
    public final ExtendedMarker playbackEventTrackerProvider = LazyScopedProvider.scoped((Provider2) () -> new BrazeEventLogger(CoreComponent.this.appHolder.context));

    /** The app-wide playback state that each player of the player module is handed (DependencyProvider case 4). */
    public final ExtendedMarker playbackStateStoreProvider = LazyScopedProvider.scoped((Provider2) () -> new PlaybackStateStore());

    /** The crash reporter binding (providerH, which the initializer and the profile repository read as CrashReporter), under the name the activity bindings use. */
    public final ExtendedMarker crashReporter = LazyScopedProvider.scoped((Provider2) () -> CoreComponent.this.providerH.get());

    /** The cast playback controller: the media info repository (binding 61, a CastPlaybackController; GoogleCastManager gets it in that slot too). */
    public final ExtendedMarker castPlaybackControllerProvider = LazyScopedProvider.scoped((Provider2) () -> CoreComponent.this.mediaInfoRepositoryProvider.get());
    /** The same binding under the name the switching provider's cases 55-58 and activity case 3 read. */
    public final ExtendedMarker castPlaybackController = castPlaybackControllerProvider;

    /**
     * The scheme (deep link) screens' navigator: the sharing state over the pocket (payment) repository, the web pages,
     * the web URL builder, the signed-in token source (the basic auth headers), a component holder and the auth state.
     */
    public final ExtendedMarker schemeNavigatorProvider = LazyScopedProvider.scoped((Provider2) () -> new ScaleupNavigator(
            new SharingRepository(new PaymentRepository(new PocketLocalDataSource((PreferenceStore) CoreComponent.this.preferenceStoreProvider.get()),
                    new PocketApiDataSource((UserV1ApiService) CoreComponent.this.providerD2.get(), (com.google.gson.Gson) CoreComponent.this.gsonProvider.get()),
                    networkService(), createBasicAuthHeaders())),
            createHostDependency(), webUrlBuilder(), new AnalyticsLogger(createBasicAuthHeaders(), 0), new ComponentHolder(),
            (AuthStateManager) CoreComponent.this.authStateManager.get()));
    /** The media notification's builder (MediaNotificationService's notificationBuilder), on the media playback channel; one per app. */
    public final ExtendedMarker notificationManagerProvider = LazyScopedProvider.scoped((Provider2) () -> new NotificationBuilder(CoreComponent.this.appHolder.context, "CHANNEL_ID_MEDIA_PLAYBACK"));
    /** The download repository's file manager (case 38's fourth argument): binding 51, the device-capabilities part built over the app context. */
    public final ExtendedMarker downloadFileManagerProvider = LazyScopedProvider.scoped((Provider2) () -> CoreComponent.this.providerX2.get());
    /**
     * The download list's repository (SwitchingProvider's appComponent.downloadRepository, the download player's
     * DownloadRepository): over the download manager (binding 37), its media3 manager, the download DAO, the
     * signed-in account and the ad state (built as the player module's binding 6 builds it). Binding 38, which the
     * download manager takes, is its data (DownloadManagerParams).
     */
    public final ExtendedMarker downloadRepository = LazyScopedProvider.scoped((Provider2) () -> new DownloadRepository(
            (DownloadManagerListener) CoreComponent.this.downloadManagerListenerProvider.get(),
            (androidx.media3.exoplayer.offline.DownloadManager) CoreComponent.this.downloadManagerProvider.get(),
            (HttpDataSourceImpl) CoreComponent.this.downloadDaoProvider.get(), accountRepository(),
            new PlayerConfig2((AproxyUrlProvider) CoreComponent.this.adSdkConfigProvider.get(), CoreComponent.this.appHolder.context, (DispatcherConfig) CoreComponent.this.dispatcherProviderProvider.get(),
                    createSettingsRepository(), (AdTrackingClient) adTrackingClientProvider.get(), (TvingConfig) CoreComponent.this.tvingConfigProvider.get())));
    /** The download API's (case 91) first interceptor: the header interceptor of binding 41, as the other media APIs (cases 87, 89) put first. */
    public final ExtendedMarker playerRequestInterceptorProvider = LazyScopedProvider.scoped((Provider2) () -> CoreComponent.this.providerM2.get());
    /** The download API's (case 91) second interceptor: its request signer (binding 92), as cases 87 and 89 list their own signer. */
    public final ExtendedMarker downloadRequestInterceptorProvider = LazyScopedProvider.scoped((Provider2) () -> CoreComponent.this.downloadRequestSignerProvider.get());

    /** The HTTP client that the player's media and licence requests go through (PlayerEntryPoint): the app's common client. */
    @Override
    public final okhttp3.OkHttpClient networkClient() {
        return (okhttp3.OkHttpClient) okHttpClientProvider.get();
    }

    /** The app settings that the main activity takes in the slot the activity injector names viewModelProvider; new on each call, as appSettings(). */
    public final AppSettings viewModelProvider() {
        return appSettings();
    }

    /** The home pop-up check's sources (cases 27 and 28 take them from the component): the signed-in profile's store over the preferences and the dark-pattern repository. */
    public final ApiServiceHolder apiServiceHolder() {
        return new ApiServiceHolder(new ProfileStore((PreferenceStore) preferenceStoreProvider.get(),
                new AnalyticsTracker((AnalyticsEventCollector) analyticsEventCollectorProvider.get())), keywordDataSource());
    }

    /** The account API holder of the settings and TV QR login screens (case 63): a new call runner and the auth service. */
    public final ApiServiceHolder settingsApiServiceHolder() {
        AuthV1ApiService authService = (AuthV1ApiService) providerX.get();
        Objects.requireNonNull(authService);
        return new ApiServiceHolder(newDataSource(), authService);
    }

    /** The content detail API client that binding 175's repository is built over: a new call runner and the content detail service. */
    public final ContentDetailApiClient contentDetailApiClient() {
        ContentDetailApiService service = (ContentDetailApiService) contentDetailApiServiceProvider.get();
        Objects.requireNonNull(service);
        return new ContentDetailApiClient(newDataSource(), service);
    }

    /** The media API (binding 89's Retrofit service), as case 38 passes it to its KeyFactory (tag 19) and task scheduler. */
    public final MediaApi mediaApi() {
        return (MediaApi) mediaApiProvider.get();
    }

    /** The HTTP client holder the request builders of cases 19, 46 and 66 take: over a fresh client config, as networkModule() builds its own. */
    public final HttpClientHolder httpClientHolder() {
        return new HttpClientHolder(httpClientConfig());
    }

    /** The offline player's UI configuration (the download player fragment's dependency); one per app. */
    public final ExtendedMarker downloadPlayerDependencyProvider = LazyScopedProvider.scoped((Provider2) () -> new PlayerUiConfig());

    /**
     * The download screen's navigator: the download player launcher (the download screen's effects cast its navigator to
     * DownloadPlayerLauncher), over the web address builder of tag 1 and the preferences, as the VOD navigator's; one per app.
     */
    public final ExtendedMarker downloadNavigatorProvider = LazyScopedProvider.scoped((Provider2) () ->
            new DownloadPlayerLauncher(new WebUrlBuilder(serviceCaller(), 1), (PreferenceStore) CoreComponent.this.preferenceStoreProvider.get()));

    /** The legacy web screen's page values (cookies, login type, safe area, profile): the app's one WebViewSettings. */
    public final WebViewSettings webSettings() {
        return (WebViewSettings) webViewSettings.get();
    }

    /** The web screens' navigator (dialogs and screen starts) over the app link matcher; new on each call. */
    public final WebNavigator hostNavigator() {
        return new WebNavigator((DeepLinkMatcher) deepLinkMatcherProvider.get());
    }

    /** The main screen's app event channel (a rendezvous channel, Kotlin's Channel() default); one per app. */
    public final ExtendedMarker eventChannelProvider = LazyScopedProvider.scoped((Provider2) () -> kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null));

    /** The audio track preferences the players store and read, over the account; one per app. */
    public final ExtendedMarker audioInfoManagerProvider = LazyScopedProvider.scoped((Provider2) () ->
            new com.ralromex.core.data.audio.AudioInfoManagerImpl(CoreComponent.this.appHolder.context, accountRepository()));
    /** Syncs the audio and subtitle language choice over the audio info manager; one per app. */
    public final ExtendedMarker syncAudioSubtitleUseCaseProvider = LazyScopedProvider.scoped((Provider2) () ->
            new SyncAudioSubtitleUseCase((AudioInfoManager) audioInfoManagerProvider.get()));

    /** The player detail screen's content events holder; new on each call. */
    public final ContentEventHolder createContentEventHolder() {
        return new ContentEventHolder();
    }

    /** The TVING service domains' base addresses (the history share launcher's, the web navigator's). */
    public GetWebViewDomainUrlUseCase contentNavigator() {
        return new GetWebViewDomainUrlUseCase();
    }

    /** The service-domain address source the compose fragments, the info page navigator and the share launcher take. */
    public GetWebViewDomainUrlUseCase createTokenInterceptor() {
        return contentNavigator();
    }

    /** The out-stream ad player's content source: a new MovieRepository over the content detail API per call. */
    public AnalyticsSender createAnalyticsSender() {
        ServerConfig serverConfig = (ServerConfig) serverConfigProvider.get();
        return new MovieRepository(networkService(), serviceCaller(),
                new ContentRepositoryImpl(newDataSource(), contentDetailApiServiceProvider.get()), serverConfig::getImageBaseUrl);
    }

    /** The live detail and the bands that the board loaders fetch: the live repository first, the band repository second. */
    public final LayoutListenerHolder layoutListenerHolder() {
        return new LayoutListenerHolder(liveRepository(), bandRepository());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentImpl.Builder(this);
    }

    /** The services' component (their Hilt bases' ServiceComponentManager): a CastServiceComponentImpl over this component and the service. */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            private android.app.Service service;

            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new CastServiceComponentImpl(CoreComponent.this, service);
            }
        };
    }
}
