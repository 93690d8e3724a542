/*
 * Builds one object per get() call, picked by two integers fixed at construction: kind chooses the
 * scope and id chooses the binding inside it. When kind is 0, the parent is read as an activity
 * component and one of nine activity-level helpers is built inline. Any other kind sends the call
 * to createViewModel, which reads the parent as a view-model component and builds the view model
 * or helper for the id. Dependencies come from the app component in component, from the parent's
 * fields and factory methods, from static accessors and from fresh constructors, in the order
 * written. No instance is kept between calls, so each get() returns a newly constructed object.
 */
package unnamed;

import android.app.Activity;
import com.ralromex.core.account.data.remote.service.CommunityV3ApiService;
import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import android.content.Context;
import android.webkit.CookieManager;
import com.ralromex.core.data.remote.source.security.AuthTokenPolicy;

import com.android.installreferrer.api.InstallReferrerClient;
import com.ralromex.core.account.data.remote.service.MyV3ApiService;
import com.ralromex.core.account.data.remote.service.OperatorV2ApiService;
import com.ralromex.core.account.data.remote.service.UserV1ApiService;
import com.ralromex.core.data.remote.source.prerelease.PrereleaseRemoteDataSource;
import com.ralromex.core.data.remote.source.vod.VodRemoteDataSource;
import unnamed.DiTypes.PlaybackSettings;
import unnamed.DiTypes.PlayerConfig;
import unnamed.DiTypes.SessionInfo;
import unnamed.DiTypes.ClientConfig;

/**
 * The class is final and its four fields are final, so one instance always answers with the same
 * kind of object. The get() below is its only public behaviour; every other member serves that
 * call.
 */
public final class SwitchingProvider implements Provider2 {
    /**
     * Only get() reads this field. With 0, the parent must be an ActivityComponentImpl and id
     * indexes the activity table. Any other value, negative ones included, goes to
     * createViewModel, where the parent must be a ViewModelComponentImpl.
     */
    public final int kind;
    /**
     * App-level component, used as the appComponent local in both tables. Many view-model cases
     * also read bindings through the parent's own appComponent field. This class never compares
     * the two references, so moving a line from one to the other changes which graph it draws from
     * unless both hold the same object.
     */
    public final CoreComponent component;
    /**
     * Stored under its declared type and cast on use: to ActivityComponentImpl for kind 0 and to
     * ViewModelComponentImpl otherwise. A parent of the other class makes that cast throw
     * ClassCastException before any id is examined.
     */
    public final ScopedComponentImpl parent;
    /**
     * Index within the table that kind selects. The view-model table has cases 0 to 74, 90 to 98
     * and 140 to 142, and the activity table has cases 0 to 8. Any other id ends in an
     * AssertionError that carries the id.
     */
    public final int id;

    /**
     * Stores the four values without checks, so a bad kind, parent class or id only shows up when
     * get() runs. The parameter order is component, parent, id, kind, which differs from the field
     * order. Both id and kind are int, so a caller that swaps them still compiles and gets a
     * different table entry.
     */
    public SwitchingProvider(CoreComponent appComponent, ScopedComponentImpl scopedComponent, int id, int kind) {
        this.kind = kind;
        this.component = appComponent;
        this.parent = scopedComponent;
        this.id = id;
    }

    /**
     * Builds the object for this.id in view-model scope. Each case gathers its inputs from the
     * component, the parent and fresh constructors, then returns a new instance, and nothing is
     * cached here. The parent cast comes first, so a wrong parent fails even for a case such as 64
     * that never touches it.
     */
    private final Object createViewModel() {
        // The cast runs once, ahead of the switch, for every id, including ids that end in the
        // default branch.
        ViewModelComponentImpl viewModelComponent = (ViewModelComponentImpl) this.parent;
        CoreComponent appComponent = this.component;
        int id = this.id;
        // Ids are matched exactly and the order of cases has no effect on dispatch. A new binding
        // needs an id that no case in this table already uses, or the switch will not compile.
        switch (id) {
            // All six use cases are built with no-argument constructors, so each view model gets
            // its own instances. The saved state handle is the only input taken from a component.
            case 140:
                // The older account info screens: the password check, the account's information, its change and the phone certification.
                return new net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoViewModel(viewModelComponent.savedStateHandle,
                        new gb.PassCheckUseCase(), new gb.UserInfoUseCase(), new gb.GetDigitCodeVerificationUseCase(),
                        new gb.RequestMobileVerificationUseCase(), new gb.ModifyAccountUserInfoUseCase(), new gb.ChangePasswordAccountInfoUseCase());
            // Only the saved state handle comes from the parent. The four profile use cases are
            // created fresh for each view model with their no-argument constructors.
            case 141:
                // The older profile edit screen: the intent's profile and the profile calls.
                return new net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditViewModel(viewModelComponent.savedStateHandle,
                        new usecase.GetProfileUseCase(), new usecase.CreateProfileUseCase(), new usecase.UpdateProfileUseCase(), new usecase.DeleteProfileUseCase());
            // AppPreference is built over the application context held in appHolder, a new one for
            // each view model. The analytics collector is the one input fetched through a provider
            // and cast from Object.
            case 142:
                // The older join-complete screen: the push calls, the app's preferences, the web page addresses and the analytics.
                return new net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.JoinCompleteViewModel(new qn.UserPushStatusUseCase(),
                        new qn.UserReceivePushUseCase(), new AppPreference(appComponent.appHolder.context), new GetWebViewUrlUseCase(),
                        (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get());
            // The operator repository reaches the view model only inside a new SafeInvoker, so the
            // view model holds the wrapper rather than the repository.
            case 95:
                // The ongoing-events tab: the first page of running events from the operator repository.
                return new OngoingEventViewModel(new SafeInvoker(appComponent.operatorRepository()));
            // The session store provider returns Object, so this cast throws ClassCastException if
            // the binding holds another type. The view model has no other input.
            case 90:
                // The terms page: the session store gives the headers set as its cookies.
                return new MyCustomerTermsViewModel((SessionStore) appComponent.sessionStoreProvider.get());
            // taggedWrapper() is a parent factory method that is called here and again in several
            // other cases. Whether those calls share an instance is decided by that method, not
            // here.
            case 91:
                // The playing-device setting: the user API (binding of UserV1ApiService) and the device codes.
                return new DeviceViewModel((UserV1ApiService) appComponent.providerD2.get(), viewModelComponent.taggedWrapper());
            // AppVersionSource wraps the component's deviceInfo(). GetWebViewUrlUseCase is a fresh
            // no-argument instance, as in cases 93 and 142.
            case 92:
                // The settings list: the download settings it shows and changes, and the web page addresses.
                return new SettingViewModel(appComponent.downloadQualityRepository(), new GetWebViewUrlUseCase(), new AppVersionSource(appComponent.deviceInfo()));
            // ExternalLinkResolver and GetWebViewUrlUseCase are constructed for each view model.
            // Only the analytics collector is fetched from the component.
            case 93:
                // The customer center's first page: its click events and the addresses of its pages.
                return new CustomerCenterViewModel((AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get(), new GetWebViewUrlUseCase(), new ExternalLinkResolver());
            // The controller takes a single input, the analytics collector cast from its provider.
            case 97:
                // The player's auth gates and its table-top state: the analytics it reports to.
                return new AuthGateController((AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get());
            // The arguments follow the constructor's order: application context, saved state, the
            // whitelist use case from serviceCaller(), a new preload manager, the session store
            // and the web URL builder.
            case 96:
                // The KBO web tab: the page's address, checked against the allowed hosts, shown in a web view with the session's headers.
                return new KboWebViewModel(appComponent.appHolder.context, viewModelComponent.savedStateHandle, appComponent.serviceCaller(),
                        new WebViewPreloadManager(), (SessionStore) appComponent.sessionStoreProvider.get(), appComponent.webUrlBuilder());
            // analyticsTracker() is called twice, once for the ProfileStore and once as the view
            // model's own argument. valueDelegate() feeds WebValuesUpdater together with the web
            // cookie store.
            case 98:
                // The web page's view model (the KBO player page's too): its address checked against the allowed hosts, the
                // profile the page selects, its analytics, the keyword loader and the cookies handed to its pages.
                return new WebViewModel(viewModelComponent.savedStateHandle, appComponent.serviceCaller(),
                        new ProfileStore((PreferenceStore) appComponent.preferenceStoreProvider.get(), viewModelComponent.analyticsTracker()),
                        viewModelComponent.analyticsTracker(), new KeywordLoader(appComponent.keywordDataSource()),
                        new WebValuesUpdater((WebCookieStore) appComponent.webCookieStore.get(), viewModelComponent.valueDelegate()));
            // The AuthStateManager and PreferenceStore locals are each fetched once and passed
            // twice. The auth state manager goes to StoredSession and to the view model, and the
            // preference store goes to StoredSession and DeviceRepository, so each pair holds the
            // same object.
            case 94:
                {
                    // The player screen's view model: the signed-in session, the sports and ad data, the auth gates and the
                    // content details of what it shows, its analytics and the device's connectivity and preferences.
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    PreferenceStore preferences = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    // apiCallRunner() and newDataSource() are static on CoreComponent, so those
                    // two inputs do not depend on this.component.
                    return new PlayerDetailViewModel(new StoredSession(authStateManager, preferences), (SportsRepository) appComponent.providerM8.get(),
                            CoreComponent.apiCallRunner(), (AdRepository) appComponent.adRepositoryProvider.get(), new AuthGateway(), authStateManager,
                            new ContentRepositoryImpl(CoreComponent.newDataSource(), appComponent.contentDetailApiServiceProvider.get()),
                            new AnalyticsLogger((AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get()),
                            (AppInfoSource) appComponent.providerD.get(), new DeviceRepository(preferences));
                }
            // Wraps the AuthStateManager fetched from the component in a new
            // AuthStateManagerProvider. Each call makes a new wrapper.
            case 0:
                {
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new AuthStateManagerProvider(authStateManager);
                }
            // The first bookmark data source is passed directly as well as inside the tag-0
            // repository, and a second get() feeds the tag-1 repository. The arguments run source,
            // tag 0, tag 1, tracker; the two repositories share a type, so swapping them still
            // compiles.
            case 1:
                {
                    // The bookmark data source (from the app component) loads the list; the two
                    // repositories over it add and remove bookmarks.
                    BookmarkDataSource bookmarkDataSource = (BookmarkDataSource) viewModelComponent.appComponent.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository = new BookmarkRepository(bookmarkDataSource, 0);
                    BookmarkDataSource bookmarkDataSource2 = (BookmarkDataSource) viewModelComponent.appComponent.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository2 = new BookmarkRepository(bookmarkDataSource2, 1);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new VideoViewModel(bookmarkDataSource, bookmarkRepository, bookmarkRepository2, analyticsTracker);
                }
            // Reading ColorSpec.Companion initializes ColorSpec, as in case 8. The single input
            // comes from the parent's colorSpecRepository(), typed as LiveBoardFetcher.
            case 2:
                {
                    Object companion = ColorSpec.Companion;
                    LiveBoardFetcher colorSpecRepository = viewModelComponent.colorSpecRepository();
                    return new ColorSpec(colorSpecRepository);
                }
            // Cases 8 and 19 take the component's webUrlBuilder(). This case constructs its own
            // builder over serviceCaller() and passes it between the parent's videoItemDelegate()
            // and the user state reader.
            case 3:
                {
                    DelegatingWrapper videoItemDelegate = viewModelComponent.videoItemDelegate();
                    CheckWhiteListUseCase serviceCaller = appComponent.serviceCaller();
                    // The second argument is a variant tag. Other cases build WebUrlBuilder over
                    // the same kind of CheckWhiteListUseCase with tags 1 and 4, and those give different
                    // builders.
                    WebUrlBuilder webUrlBuilder = new WebUrlBuilder(serviceCaller, 2);
                    UserStateReader userStateReader = appComponent.userStateReader();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new PlayerSessionState(videoItemDelegate, webUrlBuilder, userStateReader, analyticsTracker);
                }
            // The view model gets the saved state handle held by the parent and the parent's
            // progressSource().
            case 4:
                {
                    // The view model's saved state, from the view-model component.
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    ProgressSource progressSource = viewModelComponent.progressSource();
                    return new ProgressObserver(state, progressSource);
                }
            // Both inputs come through the parent: its savedStateHandle field and
            // operatorRepository() on its appComponent.
            case 5:
                {
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    // The inquiry detail's view model loads its inquiry from the operator repository.
                    AccountRequestService sessionProgressSource = viewModelComponent.appComponent.operatorRepository();
                    return new QnaViewModel(state, sessionProgressSource);
                }
            // This case uses the same operatorRepository() method as cases 5 and 34. Each call
            // site gets whatever that method returns.
            case 6:
                {
                    AccountRequestService statusReader = viewModelComponent.appComponent.operatorRepository();
                    return new DataLoaderViewModel(statusReader);
                }
            // The playback settings binding is cast from Object and is the only input.
            case 7:
                {
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    return new PlayerSessionProvider(playbackSettings);
                }
            // The content repository and web URL builder come from component methods rather than
            // providers, so they need no cast. The auth state manager is fetched first and goes
            // first.
            case 8:
                {
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    ContentRepository contentRepository = appComponent.contentRepository();
                    // Class initialization of PlayerResultMapper is triggered here, before it is
                    // constructed; the local is unused.
                    Object companion = PlayerResultMapper.Companion;
                    // CheckWhiteListUseCase is taken from the view-model component's appComponent, not
                    // this.component, as in other cases that build a PlayerResultMapper.
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.appComponent.serviceCaller();
                    PlayerResultMapper resultMapper = new PlayerResultMapper(serviceCaller);
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new VideoDataImpl(authStateManager, contentRepository, resultMapper, webUrlBuilder, analyticsTracker);
                }
            // This PreferenceAccessor takes tag 2. Cases 35 and 38 pass 1, and cases 40 and 42
            // pass 0, so the tag selects a variant and must not be copied from another case.
            case 9:
                {
                    Object companion = DeviceInfoViewModel.Companion;
                    Context context = appComponent.appHolder.context;
                    AccountStatusReader accountStatusReader = viewModelComponent.accountStatusReader();
                    LoginInfoReader userPreferences = appComponent.userPreferences();
                    PreferenceAccessor preferenceAccessor = new PreferenceAccessor(userPreferences, 2);
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) appComponent.developerConfigurationProvider.get();
                    return new DeviceInfoViewModel(context, accountStatusReader, preferenceAccessor, developerConfiguration);
                }
            // Pairs the auth state manager with the network status provider's object. Both are
            // fetched on each call and cast from Object.
            case 10:
                {
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    NetworkStateProvider networkStateProvider = (NetworkStateProvider) appComponent.networkStatusProvider.get();
                    return new PairedDependencies(authStateManager, networkStateProvider);
                }
            // The eight arguments follow the constructor's order. analyticsLogger() and
            // downloadTaggedWrapper() come from the parent, and the other six are provider reads
            // on this.component, each cast from Object.
            case 11:
                {
                    AnalyticsLogger analyticsLogger = viewModelComponent.analyticsLogger();
                    TaggedWrapper taggedWrapper = viewModelComponent.downloadTaggedWrapper();
                    DownloadManagerListener downloadManagerListener = (DownloadManagerListener) appComponent.downloadManagerListenerProvider.get();
                    DownloadRepository downloadRepository = (DownloadRepository) appComponent.downloadRepository.get();
                    NetworkStateProvider networkStateProvider = (NetworkStateProvider) appComponent.networkStatusProvider.get();
                    PreferenceStore preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    DownloadSettings downloadStorage = (DownloadSettings) appComponent.downloadSettingsProvider.get();
                    AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get();
                    return new DownloadListViewModel(analyticsLogger, taggedWrapper, downloadManagerListener, downloadRepository,
                            networkStateProvider, preferenceStore, downloadStorage, analyticsEventCollector);
                }
            // providerY8 is read through the parent's appComponent and cast to PlayRepository. The
            // episode loader, the program source and the billing bridge follow the saved state in
            // that order.
            case 12:
                {
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    // The episode list sheet loads the program's episodes page by page.
                    EpisodeListLoader episodeListLoader = new EpisodeListLoader((PlayRepository) viewModelComponent.appComponent.providerY8.get());
                    PlayerSettings programSource = viewModelComponent.programSource();
                    BillingWebBridge billingWebBridge = viewModelComponent.billingWebBridge();
                    return new ProgramPlayerViewModel(state, episodeListLoader, programSource, billingWebBridge);
                }
            // ContentLoader wraps the component's serviceCaller(). multiTypeHolder() comes from
            // the parent.
            case 13:
                {
                    MultiTypeHolder multiTypeHolder = viewModelComponent.multiTypeHolder();
                    CheckWhiteListUseCase serviceCaller = appComponent.serviceCaller();
                    ContentLoader contentLoader = new ContentLoader(serviceCaller);
                    return new ContentListViewModel(multiTypeHolder, contentLoader);
                }
            // Two CheckWhiteListUseCase values reach this view model by different routes. The
            // parent's serviceCaller() goes straight to the constructor as fourth argument, while
            // innerApp.serviceCaller() goes into a tag-1 RequestRunner inside ApiServiceHolder.
            // Both have the same type, so swapping them would still compile.
            case 14:
                {
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    UserStateReader userStateReader = appComponent.userStateReader();
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.serviceCaller();
                    ManagerHolder managerHolder = viewModelComponent.managerHolder();
                    PlayerSettings apiClient = innerApp.apiClient();
                    ApiRepository contentApiRepository = innerApp.contentApiRepository();
                    PlayerComponentManager playerComponentManager = innerApp.playerComponentManager();
                    AuthStateManager authStateManager = (AuthStateManager) innerApp.authStateManager.get();
                    CheckWhiteListUseCase innerServiceCaller = innerApp.serviceCaller();
                    RequestRunner requestRunner = new RequestRunner(innerServiceCaller, 1);
                    // ApiServiceHolder is assembled here from five inner-app inputs rather than
                    // taken from apiServiceHolder() as case 27 does. Case 66 assembles it the same
                    // way.
                    ApiServiceHolder apiServiceHolder = new ApiServiceHolder(apiClient, contentApiRepository, playerComponentManager,
                            authStateManager, requestRunner);
                    PlayerSettings apiClient2 = innerApp.apiClient();
                    // apiClient() is called a second time for the EventPublisher. Each of the two
                    // PlayerSettings values is whatever that method returns on its call.
                    EventPublisher eventPublisher = new EventPublisher(apiClient2);
                    WebSessionManager webSessionManager = viewModelComponent.webSessionManager();
                    TaskScheduler taskScheduler = viewModelComponent.taskScheduler();
                    LoginStateProvider loginStateProvider = appComponent.loginStateProvider();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    ApiCallRunner serviceFactory = appComponent.serviceFactory();
                    DispatcherProvider dispatcherProvider = innerApp.dispatcherProvider();
                    // This AnalyticsLogger takes the dispatcher provider with tag 11, the same
                    // form case 66 uses. Other cases in this file call AnalyticsLogger
                    // constructors with different argument lists.
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(dispatcherProvider, 11);
                    return new WebJsViewModel(analyticsTracker, taggedWrapper, userStateReader, serviceCaller, managerHolder,
                            apiServiceHolder, eventPublisher, webSessionManager, taskScheduler, loginStateProvider, webUrlBuilder,
                            serviceFactory, analyticsLogger);
                }
            // The Debouncer is new for each view model and takes the argument 20 as written. Case
            // 50 passes false to another constructor instead.
            case 15:
                {
                    HistoryRepository historyRepository = viewModelComponent.historyRepository();
                    Debouncer debouncer = new Debouncer(20);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new HistoryViewModel(historyRepository, debouncer, analyticsTracker);
                }
            // labelRepository() and selectedLabelRepository() share the WatchHistoryUseCase type
            // and go first and third, with a fresh LabelSyncUseCase between them. Swapping them
            // would still compile.
            case 16:
                {
                    WatchHistoryUseCase labelRepository = viewModelComponent.labelRepository();
                    RateLimitHandler rateLimitHandler = viewModelComponent.rateLimitHandler();
                    WatchHistoryUseCase selectedLabelRepository = viewModelComponent.selectedLabelRepository();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    LabelDataSource labelDataSource = innerApp.labelDataSource();
                    LabelMapper labelMapper = new LabelMapper(labelDataSource, 1);
                    LabelDataSource labelDataSource2 = innerApp.labelDataSource();
                    LabelLoader labelLoader = new LabelLoader(labelDataSource2);
                    LabelDataSource labelDataSource3 = innerApp.labelDataSource();
                    LabelMapper labelMapper2 = new LabelMapper(labelDataSource3, 0);
                    LabelSourceRepository movieRepository = new LabelSourceRepository(labelMapper, labelLoader, labelMapper2, 13);
                    CompositeLoader compositeLoader = new CompositeLoader(movieRepository);
                    Debouncer debouncer = new Debouncer(20);
                    CastStateHolder castStateHolder = appComponent.castStateHolder.get();
                    // The view model syncs labels, opens contents in the floating web view and logs clicks to analytics.
                    AnalyticsEventCollector labelEvents = (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get();
                    return new LabelSyncViewModel(labelRepository, new LabelSyncUseCase(), selectedLabelRepository, new FloatingWebViewNavigator(),
                            new ContextSaver(), new AnalyticsLabelEventSink(labelEvents));
                }
            case 17:
                {
                    // The stand-alone wish history: the kind-0 (wish contents) use case and the community API, as case 70.
                    WatchHistoryUseCase wishContents = viewModelComponent.selectedLabelRepository();
                    CommunityV3ApiService communityApi = (CommunityV3ApiService) appComponent.providerJ9.get();
                    return new LabelSelectionViewModel(wishContents, communityApi);
                }
            // All five inputs come from parent factory methods. Nothing is read from
            // this.component.
            case 18:
                {
                    ApiServiceHolder apiServiceHolder = viewModelComponent.apiServiceHolder();
                    SuspendRunner eventHandler = viewModelComponent.eventHandler();
                    SafeCall safeCall = viewModelComponent.safeCall();
                    MultiTypeHolder multiTypeHolder = viewModelComponent.popupMultiTypeHolder();
                    ActionChannel popupTracker = viewModelComponent.popupTracker();
                    return new DarkPatternPopUpViewModel(apiServiceHolder, eventHandler, safeCall, multiTypeHolder, popupTracker);
                }
            // Two WebUrlBuilders enter this view model: the component's webUrlBuilder() as fourth
            // argument and a new tag-1 builder over serviceCaller() as seventh.
            // ProfileImageFetcher uses tag 0 here, as in cases 24 and 25, while cases 20 and 58
            // use tag 1.
            case 19:
                {
                    PreferenceStore preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    BillingWebBridge webBridge = viewModelComponent.webBridge();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    SubtitleSettings subtitleSettings = (SubtitleSettings) appComponent.subtitleSettings.get();
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    CheckWhiteListUseCase serviceCaller = appComponent.serviceCaller();
                    WebUrlBuilder webUrlBuilder2 = new WebUrlBuilder(serviceCaller, 1);
                    // providerP9 is read later in the argument list, through the parent's
                    // appComponent, and cast to ProvisionRepository. Case 25 reads the same
                    // binding twice.
                    DownloadSettings downloadQualitySettings = (DownloadSettings) appComponent.downloadQualitySettings.get();
                    AppDataManager apiRepository = viewModelComponent.appComponent.apiRepository();
                    ProfileImageFetcher apiResultHandler = new ProfileImageFetcher(apiRepository, 0);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new IntroViewModel(preferenceStore, webBridge, analyticsTracker, webUrlBuilder, subtitleSettings, playbackSettings,
                            webUrlBuilder2, downloadQualitySettings, apiResultHandler, authStateManager,
                            (ProvisionRepository) viewModelComponent.appComponent.providerP9.get());
                }
            // Positions matter for the repeated types. The parent's deviceInfo() goes thirteenth
            // and the component's deviceInfo() eighteenth. The tag-0 RequestRunner goes nineteenth
            // and the tag-1 RequestRunner twenty-fifth.
            case 20:
                {
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) appComponent.developerConfigurationProvider.get();
                    AppInfo appInfo = appComponent.appInfo();
                    NetworkStateProvider networkStateProvider = (NetworkStateProvider) appComponent.networkStatusProvider.get();
                    InstallReferrerClient client = appComponent.installReferrerClient();
                    ReferrerStore referrerStore = appComponent.referrerStore();
                    // The preference store is held under the name configLoader and goes sixth.
                    PreferenceStore configLoader = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    // The dispatcher and the throttler come from static accessors, not from the
                    // component graph, so they do not follow component scoping.
                    kotlinx.coroutines.CoroutineDispatcher startupTask = DispatcherProvider.io();
                    TrackingConsentManager consentManager = (TrackingConsentManager) appComponent.consentManager.get();
                    // TrackingConsentManager is wrapped in a TaggedWrapper with tag 14, the same
                    // wrapping case 51 applies.
                    TaggedWrapper consentWrapper = new TaggedWrapper(consentManager, 14);
                    ValueDelegate valueDelegate = viewModelComponent.valueDelegate();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    Throttler throttler = StartupTasks.throttler();
                    DownloadSettings downloadStorage = (DownloadSettings) appComponent.downloadSettingsProvider.get();
                    NavigationRouter navigationRouter = viewModelComponent.navigationRouter();
                    DeviceInfo deviceInfo = viewModelComponent.deviceInfo();
                    ContentRepository contentRepository = appComponent.contentRepository();
                    MovieRepository movieRepository = viewModelComponent.movieRepository();
                    RateLimitHandler rateLimitHandler = viewModelComponent.startupRateLimitHandler();
                    EventPublisher eventPublisher = viewModelComponent.eventPublisher();
                    DeviceInfo appDeviceInfo = appComponent.deviceInfo();
                    CheckWhiteListUseCase serviceCaller = innerApp.serviceCaller();
                    RequestRunner requestRunner = new RequestRunner(serviceCaller, 0);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    ApiCallRunner serviceFactory = CoreComponent.apiCallRunner();
                    HttpClientHolder httpClientHolder = innerApp.httpClientHolder();
                    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(httpClientHolder);
                    AppDataManager apiRepository = innerApp.apiRepository();
                    ProfileImageFetcher apiResultHandler = new ProfileImageFetcher(apiRepository, 1);
                    Object companion = KeyFactory.Companion;
                    AppDataManager apiRepository2 = innerApp.apiRepository();
                    KeyFactory keyFactory = new KeyFactory(apiRepository2, 21);
                    // The KeyFactory is built over apiRepository() with tag 21, and its
                    // tokenRefresher field is set before it is passed on. The view model therefore
                    // receives it with the refresher already in place.
                    keyFactory.tokenRefresher = (AuthTokenRefresher) appComponent.authTokenRefresherProvider.get();
                    CheckWhiteListUseCase serviceCaller2 = innerApp.serviceCaller();
                    RequestRunner requestRunner2 = new RequestRunner(serviceCaller2, 1);
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    LoginStateProvider loginStateProvider = appComponent.loginStateProvider();
                    // The auth state manager is the last provider read before the call. The splash
                    // data source is built inside the argument list, so its providerT9 get() runs
                    // after every local above.
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    // This constructor takes 29 arguments. Several share a type (the two
                    // RequestRunners, the two DeviceInfos), so their order matters.
                    return new StartupViewModel(developerConfiguration, appInfo, networkStateProvider, client, referrerStore, configLoader,
                            startupTask, consentWrapper, valueDelegate, throttler, downloadStorage, navigationRouter, deviceInfo,
                            contentRepository, movieRepository, rateLimitHandler, eventPublisher, appDeviceInfo, requestRunner,
                            analyticsTracker, serviceFactory, requestBuilder, apiResultHandler, keyFactory, requestRunner2, webUrlBuilder,
                            loginStateProvider, authStateManager,
                            new SplashRemoteDataSourceImpl((com.ralromex.core.data.remote.source.service.AdvertisementApiService) appComponent.providerT9.get()));
                }
            // PageRepository is new over bandRepository() on the parent's appComponent.
            // pageWebBridge() comes from the parent.
            case 21:
                {
                    BandRepository pageDataSource = viewModelComponent.appComponent.bandRepository();
                    PageRepository pageRepository = new PageRepository(pageDataSource);
                    BillingWebBridge pageWebBridge = viewModelComponent.pageWebBridge();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new BottomMenuViewModel(pageRepository, pageWebBridge, authStateManager, analyticsTracker);
                }
            // RetryPolicy(20), UserManager and the bookmark pair are built here. The bookmark pair
            // uses tags 0 and 1, as in cases 1 and 24, each over its own get() on the bookmark
            // data source.
            case 22:
                {
                    BoardLoader detailUseCase = viewModelComponent.detailUseCase();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    BoardLoader episodeUseCase = viewModelComponent.episodeUseCase();
                    RetryPolicy retryPolicy = new RetryPolicy(20);
                    BoardLoader relatedUseCase = viewModelComponent.relatedUseCase();
                    BookmarkDataSource bookmarkDataSource = (BookmarkDataSource) innerApp.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository = new BookmarkRepository(bookmarkDataSource, 0);
                    BookmarkDataSource bookmarkDataSource2 = (BookmarkDataSource) innerApp.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository2 = new BookmarkRepository(bookmarkDataSource2, 1);
                    BoardLoader clipUseCase = viewModelComponent.clipUseCase();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    UserManager userManager = new UserManager();
                    // A new event bus is made for every LiveDetailViewModel, so no two view models
                    // share one through this provider.
                    UiEventBus uiEventBus = new UiEventBus();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    Context context = appComponent.appHolder.context;
                    return new LiveDetailViewModel(detailUseCase, episodeUseCase, retryPolicy, relatedUseCase, bookmarkRepository,
                            bookmarkRepository2, clipUseCase, analyticsTracker, userManager, uiEventBus, authStateManager, context);
                }
            // The parent supplies both time table sources, timeTableSource() first and
            // channelTimeTableSource() second. They share a type, so the constructor's order is
            // what tells them apart.
            case 23:
                {
                    TimeTableSource timeTableSource = viewModelComponent.timeTableSource();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    TimeTableSource channelTimeTableSource = viewModelComponent.channelTimeTableSource();
                    // The schedule's data source is the cached watch-reservation repository (providerX9); both the
                    // reservation use case and the reservation notifier wrap it, each from its own `.get()` lookup.
                    WatchReservationRepository scheduleDataSource = (WatchReservationRepository) innerApp.providerX9.get();
                    RateLimitHandler rateLimitHandler = new RateLimitHandler(scheduleDataSource);
                    WatchReservationRepository scheduleDataSource2 = (WatchReservationRepository) innerApp.providerX9.get();
                    ReservationNotifier reservationNotifier = new ReservationNotifier(scheduleDataSource2);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new ScheduleViewModel(timeTableSource, channelTimeTableSource, rateLimitHandler, reservationNotifier,
                            analyticsTracker, authStateManager);
                }
            // The companion read initializes LiveMenuViewModel before construction.
            // LoginStateProvider is built here over userPreferences(), while cases 14, 20 and 66
            // take the component's loginStateProvider().
            case 24:
                {
                    Object companion = LiveMenuViewModel.Companion;
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    BillingWebBridge webBridge = viewModelComponent.webBridge();
                    LiveBoardFetcher colorSpecRepository = viewModelComponent.colorSpecRepository();
                    AppDataManager apiRepository = innerApp.apiRepository();
                    ProfileImageFetcher apiResultHandler = new ProfileImageFetcher(apiRepository, 0);
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    // The live menu's band list builder (the view model's menuBuilder).
                    ListFactoryHolder retryPolicy = new ListFactoryHolder();
                    Counter liveChannelSource = viewModelComponent.liveChannelSource();
                    BookmarkDataSource bookmarkDataSource = (BookmarkDataSource) innerApp.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository = new BookmarkRepository(bookmarkDataSource, 0);
                    BookmarkDataSource bookmarkDataSource2 = (BookmarkDataSource) innerApp.bookmarkDataSource.get();
                    BookmarkRepository bookmarkRepository2 = new BookmarkRepository(bookmarkDataSource2, 1);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    LoginInfoReader userPreferences = innerApp.userPreferences();
                    LoginStateProvider loginStateProvider = new LoginStateProvider(userPreferences);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new LiveMenuViewModel(state, webBridge, colorSpecRepository, apiResultHandler, webUrlBuilder, retryPolicy,
                            liveChannelSource, bookmarkRepository, bookmarkRepository2, analyticsTracker, loginStateProvider,
                            authStateManager);
                }
            // preferenceRepository() is called three times on the parent's appComponent, for
            // epgSource, epgScheduleSource and epgProgramSource, which go first, fifth and
            // seventh. Whether the three are one object depends on that method.
            case 25:
                {
                    PreferenceRepository epgSource = viewModelComponent.appComponent.preferenceRepository();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    BillingWebBridge webBridge = viewModelComponent.webBridge();
                    DeviceInfo deviceInfo = viewModelComponent.deviceInfo();
                    ApiRepository contentApiRepository = innerApp.contentApiRepository();
                    SelectionFormatter selectionFormatter = new SelectionFormatter(contentApiRepository);
                    PreferenceRepository epgScheduleSource = viewModelComponent.appComponent.preferenceRepository();
                    KeyFactory keyFactory = viewModelComponent.keyFactory();
                    PreferenceRepository epgProgramSource = viewModelComponent.appComponent.preferenceRepository();
                    SignInUseCase contentRepository = viewModelComponent.appComponent.createSignInUseCase();
                    HttpRequestBuilder requestBuilder = viewModelComponent.requestBuilder();
                    HeaderProvider headerProvider = viewModelComponent.headerProvider();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    Object companion = KeyFactory.Companion;
                    AppDataManager apiRepository = innerApp.apiRepository();
                    // Two KeyFactory values reach the view model: the parent's keyFactory() as
                    // sixth argument and a new tag-21 one over apiRepository() as twelfth.
                    KeyFactory keyFactory2 = new KeyFactory(apiRepository, 21);
                    CheckWhiteListUseCase serviceCaller = innerApp.serviceCaller();
                    RequestRunner requestRunner = new RequestRunner(serviceCaller, 1);
                    // The view model's scope and dispatcher providers: the app's dispatchers, twice.
                    DispatcherProvider loginStateProvider = viewModelComponent.appComponent.dispatcherProvider();
                    DispatcherProvider userLoginStateProvider = viewModelComponent.appComponent.dispatcherProvider();
                    // The tooltip use case: over the app's provisioning (its bottom menus' tooltips).
                    TaskScheduler taskScheduler = new TaskScheduler((ProvisionRepository) innerApp.providerP9.get());
                    ClientConfig clientConfig = viewModelComponent.clientConfig();
                    AppDataManager apiRepository2 = innerApp.apiRepository();
                    ProfileImageFetcher apiResultHandler = new ProfileImageFetcher(apiRepository2, 0);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    EventHandler playerControls = viewModelComponent.playerControls();
                    // The last four arguments are built inline: loginManager() from the component,
                    // a DownloadUsage over the player cache directory cast to java.io.File, a
                    // DownloadSettingsMigration over a new PreferenceProviderImpl and the download
                    // settings, and a second providerP9 fetch after the TaskScheduler's own.
                    return new MainViewModel(epgSource, webBridge, deviceInfo, selectionFormatter, epgScheduleSource, keyFactory,
                            epgProgramSource, contentRepository, requestBuilder, headerProvider, webUrlBuilder, keyFactory2, requestRunner,
                            loginStateProvider, userLoginStateProvider, taskScheduler, clientConfig, apiResultHandler, authStateManager,
                            playerControls, appComponent.loginManager(), new DownloadUsage((java.io.File) appComponent.playerCacheDirectoryProvider.get()),
                            new DownloadSettingsMigration(new PreferenceProviderImpl((PreferenceStore) appComponent.preferenceStoreProvider.get()),
                                    (DownloadSettings) appComponent.downloadSettingsProvider.get()),
                            (ProvisionRepository) innerApp.providerP9.get());
                }
            // Four bandRepository() calls feed two PageRepositories, a CheckWhiteListUseCase and
            // an AnalyticsLogger built with tag 10 and SortOption(14). The PageRepositories go
            // second and eighth. appServiceCaller feeds only the tag-1 WebUrlBuilder, while
            // appServiceCaller2 goes to the constructor unchanged.
            case 26:
                {
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    BandRepository pageDataSource = innerApp.bandRepository();
                    PageRepository pageRepository = new PageRepository(pageDataSource);
                    PageFilter pageFilter = new PageFilter();
                    BandRepository pageDataSource2 = innerApp.bandRepository();
                    // CheckWhiteListUseCase has a constructor taking a BandRepository. This local differs
                    // from the component's serviceCaller() taken later as appServiceCaller2.
                    CheckWhiteListUseCase serviceCaller = new CheckWhiteListUseCase(pageDataSource2);
                    BillingWebBridge pageWebBridge = viewModelComponent.pageWebBridge();
                    AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    BandRepository pageDataSource3 = innerApp.bandRepository();
                    PageRepository pageRepository2 = new PageRepository(pageDataSource3);
                    BandRepository pageDataSource4 = innerApp.bandRepository();
                    SortOption sortOption = new SortOption(14);
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(10, pageDataSource4, sortOption);
                    FeatureFlags featureFlags = (FeatureFlags) appComponent.featureFlags.get();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    CheckWhiteListUseCase appServiceCaller = appComponent.serviceCaller();
                    WebUrlBuilder webUrlBuilder = new WebUrlBuilder(appServiceCaller, 1);
                    SearchHistoryStore searchHistoryStore = (SearchHistoryStore) innerApp.searchHistoryStore.get();
                    ValueDelegate valueDelegate = new ValueDelegate(searchHistoryStore);
                    SearchHistoryStore searchHistoryStore2 = (SearchHistoryStore) innerApp.searchHistoryStore.get();
                    // Two SearchHistoryReaders go in side by side: the one built here with tag 0
                    // over the search history store, then the parent's searchHistoryReader().
                    // ValueDelegate wraps a separate get() of the same store.
                    SearchHistoryReader searchHistoryReader = new SearchHistoryReader(searchHistoryStore2, 0);
                    SearchHistoryReader searchHistoryReader2 = viewModelComponent.searchHistoryReader();
                    DelegatingWrapper mediaDelegate = viewModelComponent.mediaDelegate();
                    CheckWhiteListUseCase appServiceCaller2 = appComponent.serviceCaller();
                    AnalyticsLogger menuAnalyticsLogger = viewModelComponent.menuAnalyticsLogger();
                    DelegatingWrapper menuDelegate = viewModelComponent.menuDelegate();
                    WatchReservationRepository scheduleDataSource = (WatchReservationRepository) innerApp.providerX9.get();
                    RateLimitHandler rateLimitHandler = new RateLimitHandler(scheduleDataSource);
                    WatchReservationRepository scheduleDataSource2 = (WatchReservationRepository) innerApp.providerX9.get();
                    ReservationNotifier menuFormatter = new ReservationNotifier(scheduleDataSource2);
                    // imageLoader is a typed provider, so it needs no cast, unlike the theme
                    // manager on the next line.
                    coil.ImageLoader imageLoader = appComponent.imageLoader.get();
                    ThemeManager themeManager = (ThemeManager) appComponent.themeManager.get();
                    return new MediaMenuViewModel(state, pageRepository, pageFilter, serviceCaller, pageWebBridge, analyticsEventCollector,
                            analyticsTracker, pageRepository2, analyticsLogger, featureFlags, authStateManager, webUrlBuilder,
                            valueDelegate, searchHistoryReader, searchHistoryReader2, mediaDelegate, appServiceCaller2,
                            menuAnalyticsLogger, menuDelegate, rateLimitHandler, menuFormatter, imageLoader, themeManager);
                }
            // The preference store passes through three wrappers: PreferenceReader tag 2,
            // ManagerHolder tag 12 and MultiTypeHolder tag 5. MovieRepository tag 15 then joins
            // the result with the API service holder and the page bridge. Two feature-flag get()
            // calls feed a ManagerHolder and a MenuFormatter.
            case 27:
                {
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    ApiServiceHolder apiServiceHolder = innerApp.apiServiceHolder();
                    BillingWebBridge pageWebBridge = viewModelComponent.pageWebBridge();
                    PreferenceStore preferenceStore = (PreferenceStore) innerApp.preferenceStoreProvider.get();
                    PreferenceReader preferenceReader = new PreferenceReader(preferenceStore, 2);
                    ManagerHolder managerHolder = new ManagerHolder(preferenceReader, 12);
                    MultiTypeHolder multiTypeHolder = new MultiTypeHolder(managerHolder, 5);
                    MovieRepository movieRepository = new MovieRepository(apiServiceHolder, pageWebBridge, multiTypeHolder, 15);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    FeatureFlags featureFlags = (FeatureFlags) innerApp.featureFlags.get();
                    ManagerHolder managerHolder2 = new ManagerHolder(featureFlags);
                    FeatureFlags featureFlags2 = (FeatureFlags) innerApp.featureFlags.get();
                    MenuFormatter menuFormatter = new MenuFormatter(featureFlags2);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    CouponStore couponStore = (CouponStore) appComponent.couponStore.get();
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    return new MoreBandsViewModel(state, movieRepository, analyticsTracker, managerHolder2, menuFormatter,
                            authStateManager, couponStore, deviceInfo);
                }
            // ValueDelegate takes tag 10 over apiServiceHolder() on the parent's appComponent.
            case 28:
                {
                    ApiServiceHolder apiServiceHolder = viewModelComponent.appComponent.apiServiceHolder();
                    ValueDelegate valueDelegate = new ValueDelegate(apiServiceHolder, 10);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new AnalyticsViewModel(valueDelegate, analyticsTracker);
                }
            // Device info and the URL builder come from the component, and the tracker comes from
            // the parent.
            case 29:
                {
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new MyBottomSheetViewModel(deviceInfo, webUrlBuilder, analyticsTracker);
                }
            // This MainViewModel is the fully qualified class, not the one built in case 25. Its
            // only input is a GetProvisionUseCase over labelDataSource().
            case 30:
                {
                    LabelDataSource labelDataSource = viewModelComponent.appComponent.labelDataSource();
                    we.GetProvisionUseCase labelLoader = new we.GetProvisionUseCase(labelDataSource);
                    return new net.cj.cjhv.gs.tving.view.scaleup.main.MainViewModel(labelLoader);
                }
            // The layers, from the inside out: AccountRepository over the static
            // defaultServiceFactory() and the MyV3ApiService binding, AccountService adding the
            // dispatcher provider, a TaggedWrapper with tag 18, and a SearchPageRepository handed
            // to the view model.
            case 31:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    ApiCallRunner serviceFactory = CoreComponent.defaultServiceFactory();
                    MyV3ApiService service = (MyV3ApiService) innerApp.myV3ApiService.get();
                    AccountRepository accountRepository = new AccountRepository(serviceFactory, service);
                    DispatcherProvider dispatcherProvider = innerApp.dispatcherProvider();
                    AccountService accountService = new AccountService(accountRepository, dispatcherProvider);
                    TaggedWrapper taggedWrapper = new TaggedWrapper(accountService, 18);
                    return new SearchViewModel(new SearchPageRepository(taggedWrapper));
                }
            // AccountStatusReader is built here over profileDataSource() rather than taken from
            // the parent's accountStatusReader() as case 9 does.
            case 32:
                {
                    ProfileDataSource profileDataSource = viewModelComponent.appComponent.profileDataSource();
                    AccountStatusReader accountStatusReader = new AccountStatusReader(profileDataSource);
                    return new ChooseProfileViewModel(accountStatusReader);
                }
            // JsonStore joins the static defaultServiceFactory() with the MyV3ApiService binding,
            // as AccountRepository does in case 31. The result mapper is built the way case 8
            // builds it.
            case 33:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    ApiCallRunner serviceFactory = CoreComponent.defaultServiceFactory();
                    MyV3ApiService service = (MyV3ApiService) innerApp.myV3ApiService.get();
                    // The notification list pages through the my-page lists' fetcher.
                    NotificationPageRepository repository = new NotificationPageRepository(new ProgramInfoFetcher(new JsonStore(serviceFactory, service), innerApp.networkService()));
                    Object companion = PlayerResultMapper.Companion;
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.appComponent.serviceCaller();
                    PlayerResultMapper resultMapper = new PlayerResultMapper(serviceCaller);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new NotificationListViewModel(repository, resultMapper, analyticsTracker);
                }
            case 34:
                {
                    // The notice list's view model, over the same operator repository as case 6's inquiry list.
                    AccountRequestService statusReader = viewModelComponent.appComponent.operatorRepository();
                    return new ItemListViewModel(statusReader);
                }
            // innerApp and innerApp2 read the same field back to back, so they hold the same
            // reference. userPreferences() is called three times: once for a tag-1
            // PreferenceAccessor and once for each of the two PlayerPreferences, which go second
            // and third.
            case 35:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    LoginInfoReader userPreferences = innerApp.userPreferences();
                    PreferenceAccessor preferenceAccessor = new PreferenceAccessor(userPreferences, 1);
                    LoginInfoReader userPreferences2 = innerApp2.userPreferences();
                    PlayerPreferences playerPreferences = new PlayerPreferences(userPreferences2);
                    LoginInfoReader userPreferences3 = innerApp2.userPreferences();
                    PlayerPreferences playerPreferences2 = new PlayerPreferences(userPreferences3);
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    return new PlayerDialogViewModel(preferenceAccessor, playerPreferences, playerPreferences2, taggedWrapper);
                }
            // KeywordLoader wraps keywordDataSource() from the parent's appComponent. The download
            // settings come from the component provider with a cast.
            case 36:
                {
                    DarkPatternRepository keywordDataSource = viewModelComponent.appComponent.keywordDataSource();
                    KeywordLoader keywordLoader = new KeywordLoader(keywordDataSource);
                    DownloadSettings downloadStorage = (DownloadSettings) appComponent.downloadSettingsProvider.get();
                    return new KeywordViewModel(keywordLoader, downloadStorage);
                }
            // settingsMenuFormatter() is called five times, once per wrapper: two readers go first
            // and second, a writer third and two observers fourth and fifth. The readers share a
            // type and so do the observers, so only position tells each pair apart.
            case 37:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    PlayerSettings menuFormatter = innerApp.settingsMenuFormatter();
                    PlayerSettingReader playerSettingReader = new PlayerSettingReader(menuFormatter);
                    PlayerSettings menuFormatter2 = innerApp2.settingsMenuFormatter();
                    PlayerSettingReader playerSettingReader2 = new PlayerSettingReader(menuFormatter2);
                    PlayerSettings menuFormatter3 = innerApp2.settingsMenuFormatter();
                    PlayerSettingWriter playerSettingWriter = new PlayerSettingWriter(menuFormatter3);
                    PlayerSettings menuFormatter4 = innerApp2.settingsMenuFormatter();
                    PlayerSettingObserver playerSettingObserver = new PlayerSettingObserver(menuFormatter4);
                    PlayerSettings menuFormatter5 = innerApp2.settingsMenuFormatter();
                    PlayerSettingObserver playerSettingObserver2 = new PlayerSettingObserver(menuFormatter5);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new MyNotificationSettingsViewModel(playerSettingReader, playerSettingReader2, playerSettingWriter, playerSettingObserver,
                            playerSettingObserver2, analyticsTracker);
                }
            // The KeyFactory here is built over mediaApi() with tag 19, unlike the tag-21 one over
            // apiRepository() in cases 20 and 25. TaskScheduler takes a second mediaApi() call.
            case 38:
                {
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    DownloadManagerListener downloadManagerListener = (DownloadManagerListener) appComponent.downloadManagerListenerProvider.get();
                    DownloadSettings downloadStorage = (DownloadSettings) appComponent.downloadSettingsProvider.get();
                    Object companion = KeyFactory.Companion;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    MediaApi mediaApi = innerApp.mediaApi();
                    KeyFactory keyFactory = new KeyFactory(mediaApi, 19);
                    MediaApi mediaApi2 = innerApp2.mediaApi();
                    TaskScheduler taskScheduler = new TaskScheduler(mediaApi2);
                    LoginInfoReader userPreferences = innerApp2.userPreferences();
                    LoginStateProvider loginStateProvider = new LoginStateProvider(userPreferences);
                    LoginInfoReader userPreferences2 = innerApp2.userPreferences();
                    UserStateReader userStateReader = new UserStateReader(userPreferences2);
                    LoginInfoReader userPreferences3 = innerApp2.userPreferences();
                    PreferenceAccessor preferenceAccessor = new PreferenceAccessor(userPreferences3, 1);
                    CheckWhiteListUseCase serviceCaller = innerApp2.serviceCaller();
                    // Three userPreferences() calls feed LoginStateProvider, UserStateReader and a
                    // tag-1 PreferenceAccessor. MediaUrlBuilder wraps innerApp2's serviceCaller().
                    MediaUrlBuilder mediaUrlBuilder = new MediaUrlBuilder(serviceCaller);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    MediaCache mediaCache = (MediaCache) appComponent.mediaCache.get();
                    return new MediaUrlResolver(authStateManager, downloadManagerListener, downloadStorage, keyFactory, taskScheduler,
                            loginStateProvider, userStateReader, preferenceAccessor, mediaUrlBuilder, analyticsTracker, webUrlBuilder,
                            mediaCache);
                }
            // The Application is obtained from the application context through Hilt's
            // Contexts.getApplication. innerApp's serviceCaller() goes third directly, and a
            // second call feeds the result mapper.
            case 39:
                {
                    Application application = dagger.hilt.android.internal.Contexts.getApplication(appComponent.appHolder.context);
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CheckWhiteListUseCase serviceCaller = innerApp.serviceCaller();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    LoginStateUseCase userStateReader = appComponent.loginStateUseCase();
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    PlayerStateHolder playerStateHolder = (PlayerStateHolder) appComponent.playerStateHolder.get();
                    PlayerSettings playerSettings = (PlayerSettings) innerApp.playerSettingsProvider.get();
                    // One PlayerSettings from playerSettingsProvider feeds both the writer and the
                    // observer. Cases 37, 44, 66 and 67 give each wrapper its own
                    // settingsMenuFormatter() call instead.
                    PlayerSettingWriter playerSettingWriter = new PlayerSettingWriter(playerSettings);
                    PlayerSettingObserver playerSettingObserver = new PlayerSettingObserver(playerSettings);
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    Object companion = PlayerResultMapper.Companion;
                    CheckWhiteListUseCase innerServiceCaller = innerApp.serviceCaller();
                    PlayerResultMapper resultMapper = new PlayerResultMapper(innerServiceCaller);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    GoogleCastManager castSessionManager = (GoogleCastManager) appComponent.googleCastManagerProvider.get();
                    return new PlayerViewModel(application, state, serviceCaller, taggedWrapper, userStateReader, playbackSettings,
                            playerStateHolder, playerSettingWriter, playerSettingObserver, deviceInfo, resultMapper, analyticsTracker,
                            authStateManager, castSessionManager);
                }
            // downloadDataSource() is called six times, and each result is wrapped once:
            // DownloadMappers with tags 1, 0 and 2, two DownloadLoaders and a ValueDelegate with
            // tag 11. The mappers go third, sixth and seventh and the loaders fifth and eighth, so
            // the constructor order is all that separates them.
            case 40:
                {
                    DownloadManagerListener downloadManagerListener = (DownloadManagerListener) appComponent.downloadManagerListenerProvider.get();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    DownloadRepository downloadRepository = (DownloadRepository) innerApp.downloadRepository.get();
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(downloadRepository);
                    DownloadDataSource downloadDataSource = innerApp2.downloadDataSource();
                    DownloadMapper downloadMapper = new DownloadMapper(downloadDataSource, 1);
                    HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) innerApp2.downloadDaoProvider.get();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(downloadDao);
                    DownloadDataSource downloadDataSource2 = innerApp2.downloadDataSource();
                    DownloadLoader downloadLoader = new DownloadLoader(downloadDataSource2);
                    DownloadDataSource downloadDataSource3 = innerApp2.downloadDataSource();
                    DownloadMapper downloadMapper2 = new DownloadMapper(downloadDataSource3, 0);
                    DownloadDataSource downloadDataSource4 = innerApp2.downloadDataSource();
                    DownloadMapper downloadMapper3 = new DownloadMapper(downloadDataSource4, 2);
                    DownloadDataSource downloadDataSource5 = innerApp2.downloadDataSource();
                    DownloadLoader downloadLoader2 = new DownloadLoader(downloadDataSource5);
                    DownloadDataSource downloadDataSource6 = innerApp2.downloadDataSource();
                    ValueDelegate valueDelegate = new ValueDelegate(downloadDataSource6, 11);
                    // The label inputs come from this.component's labelDataSource(), while the
                    // download inputs come from the parent's appComponent.
                    LabelDataSource labelDataSource = appComponent.labelDataSource();
                    LabelLoader labelLoader = new LabelLoader(labelDataSource);
                    LabelDataSource labelDataSource2 = appComponent.labelDataSource();
                    LabelMapper labelMapper = new LabelMapper(labelDataSource2, 0);
                    LicenseStore licenseStore = (LicenseStore) innerApp2.licenseStore.get();
                    TaskScheduler taskScheduler = new TaskScheduler(licenseStore);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    ProgressThrottler progressThrottler = new ProgressThrottler(20);
                    DownloadQueue downloadQueue = new DownloadQueue();
                    LoginInfoReader userPreferences = innerApp2.userPreferences();
                    PreferenceAccessor preferenceAccessor = new PreferenceAccessor(userPreferences, 0);
                    StorageMonitor storageMonitor = (StorageMonitor) appComponent.storageMonitor.get();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    PreferenceStore preferenceStore = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    ConfigLoader configLoader = new ConfigLoader(preferenceStore, 1);
                    DownloadPolicy downloadPolicy = new DownloadPolicy(configLoader);
                    PreferenceStore preferenceStore2 = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    ConfigLoader configLoader2 = new ConfigLoader(preferenceStore2, 1);
                    // Two DownloadPolicy objects are built the same way, each over a tag-1
                    // ConfigLoader with its own preference store get(). They go nineteenth and
                    // twentieth.
                    DownloadPolicy downloadPolicy2 = new DownloadPolicy(configLoader2);
                    DownloadNotifier downloadNotifier = (DownloadNotifier) appComponent.downloadNotifierProvider.get();
                    return new MovieInfoViewModel(downloadManagerListener, delegatingWrapper, downloadMapper, taggedWrapper,
                            downloadLoader, downloadMapper2, downloadMapper3, downloadLoader2, valueDelegate, labelLoader, labelMapper,
                            taskScheduler, analyticsTracker, progressThrottler, downloadQueue, preferenceAccessor, storageMonitor,
                            authStateManager, downloadPolicy, downloadPolicy2, downloadNotifier);
                }
            // The analytics collector is passed as its provider itself, not as a get() result.
            // This is the only case in this method that hands a provider object to a constructor.
            case 41:
                {
                    CastStateHolder castStateHolder = appComponent.castStateHolder.get();
                    ContentRepository contentRepository = appComponent.contentRepository();
                    CouponStore couponStore = (CouponStore) appComponent.couponStore.get();
                    return new EpisodeDownloadViewModel(castStateHolder, contentRepository, couponStore, appComponent.analyticsEventCollectorProvider);
                }
            // Three ServiceFactory objects are built, each over a dispatcher provider and a
            // separate get() of the VOD remote data source. Two become VodLoaders and the third
            // goes into a TaggedWrapper with tag 20. The first DownloadMapper uses tag 3, a value
            // case 40 does not use.
            case 42:
                {
                    DownloadManagerListener downloadManagerListener = (DownloadManagerListener) appComponent.downloadManagerListenerProvider.get();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    DownloadRepository downloadRepository = (DownloadRepository) innerApp.downloadRepository.get();
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(downloadRepository);
                    AppSettings appSettings = appComponent.appSettings();
                    DownloadDataSource downloadDataSource = innerApp2.downloadDataSource();
                    DownloadMapper downloadMapper = new DownloadMapper(downloadDataSource, 3);
                    HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) innerApp2.downloadDaoProvider.get();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(downloadDao);
                    DownloadDataSource downloadDataSource2 = innerApp2.downloadDataSource();
                    DownloadLoader downloadLoader = new DownloadLoader(downloadDataSource2);
                    LabelDataSource labelDataSource = appComponent.labelDataSource();
                    LabelLoader labelLoader = new LabelLoader(labelDataSource);
                    LabelDataSource labelDataSource2 = appComponent.labelDataSource();
                    LabelMapper labelMapper = new LabelMapper(labelDataSource2, 0);
                    LicenseStore licenseStore = (LicenseStore) innerApp2.licenseStore.get();
                    TaskScheduler taskScheduler = new TaskScheduler(licenseStore);
                    DispatcherProvider dispatcherProvider = innerApp2.dispatcherProvider();
                    VodRemoteDataSource source = (VodRemoteDataSource) innerApp2.vodRemoteDataSource.get();
                    ServiceFactory serviceFactory = new ServiceFactory(dispatcherProvider, source);
                    VodLoader vodLoader = new VodLoader(serviceFactory);
                    DispatcherProvider dispatcherProvider2 = innerApp2.dispatcherProvider();
                    VodRemoteDataSource source1 = (VodRemoteDataSource) innerApp2.vodRemoteDataSource.get();
                    ServiceFactory serviceFactory2 = new ServiceFactory(dispatcherProvider2, source1);
                    VodLoader vodLoader2 = new VodLoader(serviceFactory2);
                    DownloadDataSource downloadDataSource3 = innerApp2.downloadDataSource();
                    DelegatingWrapper delegatingWrapper2 = new DelegatingWrapper(downloadDataSource3, 12);
                    DownloadDataSource downloadDataSource4 = innerApp2.downloadDataSource();
                    DownloadLoader downloadLoader2 = new DownloadLoader(downloadDataSource4);
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    ProgressThrottler progressThrottler = new ProgressThrottler(20);
                    DownloadQueue downloadQueue = new DownloadQueue();
                    DispatcherProvider dispatcherProvider3 = innerApp2.dispatcherProvider();
                    VodRemoteDataSource source2 = (VodRemoteDataSource) innerApp2.vodRemoteDataSource.get();
                    ServiceFactory serviceFactory3 = new ServiceFactory(dispatcherProvider3, source2);
                    TaggedWrapper taggedWrapper2 = new TaggedWrapper(serviceFactory3, 20);
                    LoginInfoReader userPreferences = innerApp2.userPreferences();
                    PreferenceAccessor preferenceAccessor = new PreferenceAccessor(userPreferences, 0);
                    DownloadScheduler downloadScheduler = (DownloadScheduler) appComponent.downloadScheduler.get();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    PreferenceStore preferenceStore = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    ConfigLoader configLoader = new ConfigLoader(preferenceStore, 1);
                    DownloadPolicy downloadPolicy = new DownloadPolicy(configLoader);
                    PreferenceStore preferenceStore2 = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    ConfigLoader configLoader2 = new ConfigLoader(preferenceStore2, 1);
                    DownloadPolicy downloadPolicy2 = new DownloadPolicy(configLoader2);
                    PreferenceStore preferenceStore3 = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    PreferenceObserver preferenceObserver = new PreferenceObserver(preferenceStore3, 1);
                    ManagerHolder managerHolder = new ManagerHolder(preferenceObserver, 3);
                    PreferenceStore preferenceStore4 = (PreferenceStore) innerApp2.preferenceStoreProvider.get();
                    PreferenceObserver preferenceObserver2 = new PreferenceObserver(preferenceStore4, 1);
                    // Two tag-1 PreferenceObservers feed a ManagerHolder with tag 3 and a
                    // MenuFormatter, which close the argument list.
                    MenuFormatter menuFormatter = new MenuFormatter(preferenceObserver2);
                    // The episode's content information comes from the content info API (ContentInfoFetcher).
                    return new VodPlayerViewModel(downloadManagerListener, delegatingWrapper, appSettings, downloadMapper, (ContentInfoFetcher) innerApp2.providerI10.get(),
                            downloadLoader, labelLoader, labelMapper, taskScheduler, vodLoader, vodLoader2, delegatingWrapper2,
                            downloadLoader2, analyticsTracker, progressThrottler, downloadQueue, taggedWrapper2, preferenceAccessor,
                            downloadScheduler, authStateManager, downloadPolicy, downloadPolicy2, managerHolder, menuFormatter);
                }
            // ClientConfig is built with tag 1 over apiClient(), as in case 68, rather than taken
            // from the parent's clientConfig() as case 25 does.
            case 43:
                {
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    CastManagerHolder castManagerHolder = (CastManagerHolder) appComponent.castManagerHolder.get();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    PlayerSettings apiClient = viewModelComponent.appComponent.apiClient();
                    ClientConfig clientConfig = new ClientConfig(apiClient, 1);
                    return new PreReleaseWebViewModel(webUrlBuilder, taggedWrapper, castManagerHolder, analyticsTracker, clientConfig);
                }
            // WebUrlBuilder takes tag 4 here. The reader, writer and observer each get their own
            // settingsMenuFormatter() call, and MenuFormatter wraps the player component manager.
            case 44:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    CheckWhiteListUseCase serviceCaller = innerApp.serviceCaller();
                    WebUrlBuilder webUrlBuilder = new WebUrlBuilder(serviceCaller, 4);
                    PlayerSettings menuFormatter = innerApp2.settingsMenuFormatter();
                    PlayerSettingReader playerSettingReader = new PlayerSettingReader(menuFormatter);
                    PlayerSettings menuFormatter2 = innerApp2.settingsMenuFormatter();
                    PlayerSettingWriter playerSettingWriter = new PlayerSettingWriter(menuFormatter2);
                    PlayerSettings menuFormatter3 = innerApp2.settingsMenuFormatter();
                    PlayerSettingObserver playerSettingObserver = new PlayerSettingObserver(menuFormatter3);
                    PlayerComponentManager playerComponentManager = innerApp2.playerComponentManager();
                    MenuFormatter menuFormatter4 = new MenuFormatter(playerComponentManager);
                    return new AdditionalPopupViewModel(webUrlBuilder, playerSettingReader, playerSettingWriter, playerSettingObserver,
                            menuFormatter4);
                }
            // Two notificationRepository get() calls feed an AnalyticsLogger and a
            // DelegatingWrapper. The license store feeds a TaskScheduler, as in cases 40 and 42.
            case 45:
                {
                    PlayerConfig playerConfig = (PlayerConfig) appComponent.playerConfig.get();
                    AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    LicenseStore licenseStore = (LicenseStore) innerApp.licenseStore.get();
                    TaskScheduler taskScheduler = new TaskScheduler(licenseStore);
                    NotificationRepository notificationRepository = (NotificationRepository) innerApp2.notificationRepository.get();
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(notificationRepository);
                    NotificationRepository notificationRepository2 = (NotificationRepository) innerApp2.notificationRepository.get();
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(notificationRepository2);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new PlayerHelperImpl(playerConfig, analyticsEventCollector, taskScheduler, analyticsLogger, delegatingWrapper,
                            authStateManager);
                }
            // SessionInfo is built here from the permission manager and the page store, while the
            // activity table's cases 3 and 4 take the component's sessionInfo(). DiTypes.MediaApi
            // joins the parent's content repository with a new HttpRequestBuilder.
            case 46:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    PermissionManager permissionManager = (PermissionManager) innerApp.permissionManager.get();
                    WebViewSettings pageStore = (WebViewSettings) innerApp.pageStore.get();
                    SessionInfo sessionInfo = new SessionInfo(permissionManager, pageStore);
                    PlayerButtonState themeProvider = (PlayerButtonState) appComponent.themeProvider.get();
                    ApiCallRunner serviceFactory = appComponent.serviceFactory();
                    FeatureFlags featureFlags = (FeatureFlags) appComponent.featureFlags.get();
                    KeyFactory keyFactory = appComponent.keyFactory();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    ContentRepository contentRepository = innerApp2.contentRepository();
                    HttpClientHolder httpClientHolder = innerApp2.httpClientHolder();
                    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(httpClientHolder);
                    DiTypes.MediaApi mediaApi = new DiTypes.MediaApi(contentRepository, requestBuilder);
                    AnalyticsLogger analyticsLogger = appComponent.analyticsLogger();
                    AdManager adManager = (AdManager) appComponent.adManager.get();
                    return new PlayerMetaInfoImpl(sessionInfo, themeProvider, serviceFactory, featureFlags, keyFactory, authStateManager,
                            mediaApi, analyticsLogger, adManager);
                }
            // Both inputs are component provider reads, each cast from Object.
            case 47:
                {
                    ChannelStore channelStore = (ChannelStore) appComponent.channelStore.get();
                    SubscriptionManager subscriptionManager = (SubscriptionManager) appComponent.subscriptionManager.get();
                    return new TvingQueueHolderImpl(channelStore, subscriptionManager);
                }
            // AppDataManager is constructed here from three parent inputs rather than taken from
            // apiRepository() as cases 19 and 20 do. It is then wrapped in a TaggedWrapper with
            // tag 19, and BillingWebBridge wraps the product store.
            case 48:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    PrereleaseRemoteDataSource source = (PrereleaseRemoteDataSource) innerApp.prereleaseRemoteDataSource.get();
                    NetworkConfig networkConfig = innerApp.networkConfig();
                    DispatcherProvider dispatcherProvider = innerApp.dispatcherProvider();
                    AppDataManager apiRepository = new AppDataManager(source, networkConfig, dispatcherProvider);
                    TaggedWrapper taggedWrapper = new TaggedWrapper(apiRepository, 19);
                    ProductStore productStore = (ProductStore) appComponent.productStore.get();
                    BillingWebBridge billingWebBridge = new BillingWebBridge(productStore);
                    return new PrereleaseViewModel(taggedWrapper, billingWebBridge);
                }
            // ValueDelegate wraps the download DAO binding, cast to HttpDataSourceImpl.
            case 49:
                {
                    HttpDataSourceImpl downloadDao = (HttpDataSourceImpl) viewModelComponent.appComponent.downloadDaoProvider.get();
                    ValueDelegate valueDelegate = new ValueDelegate(downloadDao);
                    return new FavoriteViewModel(valueDelegate);
                }
            // The label chain matches case 16, with LabelMapper tags 1 and 0 and
            // LabelSourceRepository tag 13. Debouncer is built with false here instead of 20.
            case 50:
                {
                    CompositeLoader compositeLoader = viewModelComponent.appComponent.compositeLoader();
                    LabelListRepository labelListRepository = new LabelListRepository(compositeLoader);
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    LabelDataSource labelDataSource = innerApp.labelDataSource();
                    LabelMapper labelMapper = new LabelMapper(labelDataSource, 1);
                    LabelDataSource labelDataSource2 = innerApp.labelDataSource();
                    LabelLoader labelLoader = new LabelLoader(labelDataSource2);
                    LabelDataSource labelDataSource3 = innerApp.labelDataSource();
                    LabelMapper labelMapper2 = new LabelMapper(labelDataSource3, 0);
                    LabelSourceRepository movieRepository = new LabelSourceRepository(labelMapper, labelLoader, labelMapper2, 13);
                    CompositeLoader compositeLoader2 = new CompositeLoader(movieRepository);
                    Debouncer debouncer = new Debouncer(false);
                    CastStateHolder castStateHolder = appComponent.castStateHolder.get();
                    return new LabelListViewModel(labelListRepository, compositeLoader2, debouncer, castStateHolder);
                }
            // Throttler is constructed with 20 here, while case 20 takes the static
            // StartupTasks.throttler(). Two DeviceInfo values go seventh and eighth, the
            // component's before the parent's.
            case 51:
                {
                    TrackingConsentManager consentManager = (TrackingConsentManager) appComponent.consentManager.get();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(consentManager, 14);
                    Throttler throttler = new Throttler(20);
                    PreferenceStore preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    DeveloperConfiguration developerConfiguration = (DeveloperConfiguration) appComponent.developerConfigurationProvider.get();
                    PlayerSettings apiClient = appComponent.apiClient();
                    MenuFormatter menuFormatter = new MenuFormatter(apiClient);
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.appComponent.serviceCaller();
                    RequestRunner requestRunner = new RequestRunner(serviceCaller, 0);
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    DeviceInfo viewModelDeviceInfo = viewModelComponent.deviceInfo();
                    MessageCenter messageCenter = (MessageCenter) appComponent.messageCenter.get();
                    return new MembershipViewModel(taggedWrapper, throttler, preferenceStore, developerConfiguration, menuFormatter,
                            requestRunner, deviceInfo, viewModelDeviceInfo, messageCenter);
                }
            // CompositeLoader takes the tag 23 first, then the content API repository and the page
            // bridge.
            case 52:
                {
                    ApiRepository contentApiRepository = viewModelComponent.appComponent.contentApiRepository();
                    BillingWebBridge pageWebBridge = viewModelComponent.pageWebBridge();
                    CompositeLoader compositeLoader = new CompositeLoader(23, contentApiRepository, pageWebBridge);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new SearchModel(compositeLoader, authStateManager);
                }
            // contentApiRepository() is called seven times: one TaggedWrapper with tag 21,
            // SelectionFormatters second and seventh, OrderLoaders third and fifth, and
            // OrderMappers fourth and sixth.
            case 53:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    ApiRepository contentApiRepository = innerApp.contentApiRepository();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(contentApiRepository, 21);
                    ApiRepository contentApiRepository2 = innerApp2.contentApiRepository();
                    SelectionFormatter selectionFormatter = new SelectionFormatter(contentApiRepository2);
                    ApiRepository contentApiRepository3 = innerApp2.contentApiRepository();
                    OrderLoader orderLoader = new OrderLoader(contentApiRepository3);
                    ApiRepository contentApiRepository4 = innerApp2.contentApiRepository();
                    OrderMapper orderMapper = new OrderMapper(contentApiRepository4);
                    ApiRepository contentApiRepository5 = innerApp2.contentApiRepository();
                    OrderLoader orderLoader2 = new OrderLoader(contentApiRepository5);
                    ApiRepository contentApiRepository6 = innerApp2.contentApiRepository();
                    OrderMapper orderMapper2 = new OrderMapper(contentApiRepository6);
                    ApiRepository contentApiRepository7 = innerApp2.contentApiRepository();
                    SelectionFormatter selectionFormatter2 = new SelectionFormatter(contentApiRepository7);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new ShoppingViewModel(taggedWrapper, selectionFormatter, orderLoader, orderMapper, orderLoader2, orderMapper2,
                            selectionFormatter2, authStateManager);
                }
            // AuthGateway is created fresh for each view model, as in cases 56, 58 and 94.
            case 54:
                {
                    ShortDramaRepository shortDramaRepository = (ShortDramaRepository) appComponent.shortDramaRepository.get();
                    return new ShortDramaEpisodeViewModel(shortDramaRepository, new AuthGateway());
                }
            // BillingWebBridge is built with no arguments here and in cases 56 and 58.
            // CheckWhiteListUseCase is built over bandRepository(), as case 26 does.
            case 55:
                {
                    Object companion = MediaController.Companion;
                    CastPlaybackController castPlaybackController = (CastPlaybackController) appComponent.castPlaybackController.get();
                    BillingWebBridge billingWebBridge = new BillingWebBridge();
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    BandRepository pageDataSource = viewModelComponent.appComponent.bandRepository();
                    CheckWhiteListUseCase serviceCaller = new CheckWhiteListUseCase(pageDataSource);
                    ShortDramaTagStore shortDramaTagStore = (ShortDramaTagStore) appComponent.shortDramaTagStore.get();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new MediaController(castPlaybackController, billingWebBridge, deviceInfo, serviceCaller,
                            shortDramaTagStore, authStateManager);
                }
            // AnalyticsEventMapper wraps the analytics collector. The web URL builder goes seventh
            // and the auth state manager last.
            case 56:
                {
                    CastPlaybackController castPlaybackController = (CastPlaybackController) appComponent.castPlaybackController.get();
                    ShortDramaRepository shortDramaRepository = (ShortDramaRepository) appComponent.shortDramaRepository.get();
                    AnalyticsEventMapper analyticsEventMapper = new AnalyticsEventMapper((AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get());
                    BillingWebBridge billingWebBridge = new BillingWebBridge();
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    AuthGateway authGateway = new AuthGateway();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new ShortDramaViewModel(castPlaybackController, shortDramaRepository, analyticsEventMapper, billingWebBridge,
                            deviceInfo, authGateway, webUrlBuilder, authStateManager);
                }
            // There are two inputs: the cast playback controller and the component's keyFactory().
            case 57:
                {
                    CastPlaybackController castPlaybackController = (CastPlaybackController) appComponent.castPlaybackController.get();
                    KeyFactory keyFactory = appComponent.keyFactory();
                    return new ShortDramaPlayerViewModel(castPlaybackController, keyFactory);
                }
            // The auth state manager goes ninth and the web URL builder tenth, the reverse of the
            // order of the locals. Argument positions, not the local order, decide where each
            // value lands.
            case 58:
                {
                    // The view model reads only the stored preferences from its first argument.
                    PreferenceStore preferenceStore = (PreferenceStore) appComponent.preferenceStoreProvider.get();
                    CastPlaybackController castPlaybackController = (CastPlaybackController) appComponent.castPlaybackController.get();
                    ShortDramaSeasonStore shortDramaSeasonStore = (ShortDramaSeasonStore) appComponent.shortDramaSeasonStore.get();
                    CastManagerHolder castManagerHolder = (CastManagerHolder) appComponent.castManagerHolder.get();
                    BillingWebBridge billingWebBridge = new BillingWebBridge();
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    AppDataManager apiRepository = viewModelComponent.appComponent.apiRepository();
                    ProfileImageFetcher apiResultHandler = new ProfileImageFetcher(apiRepository, 1);
                    AuthGateway authGateway = new AuthGateway();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new ShortsViewModel(preferenceStore, castPlaybackController, shortDramaSeasonStore, castManagerHolder,
                            billingWebBridge, deviceInfo, apiResultHandler, authGateway, authStateManager, webUrlBuilder);
                }
            // pageMenuFormatter() is called twice, for a ProgramSource and for a ManagerHolder
            // with tag 26. Case 67 builds the same pair.
            case 59:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    WebViewSettings pageStore = (WebViewSettings) innerApp.pageStore.get();
                    DelegatingWrapper delegatingWrapper = new DelegatingWrapper(pageStore);
                    MenuFormatter menuFormatter = innerApp2.pageMenuFormatter();
                    ProgramSource programSource = new ProgramSource(menuFormatter);
                    MenuFormatter menuFormatter2 = innerApp2.pageMenuFormatter();
                    ManagerHolder managerHolder = new ManagerHolder(menuFormatter2, 26);
                    return new CurrentPageTracker(delegatingWrapper, programSource, managerHolder);
                }
            // providerM8 is the sports repository binding that case 94 also reads. Here it is
            // fetched twice, once for a TaggedWrapper and once for an AnalyticsLogger.
            case 60:
                {
                    SportsRepository pageStore = (SportsRepository) viewModelComponent.appComponent.providerM8.get();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(pageStore);
                    SportsRepository pageStore2 = (SportsRepository) viewModelComponent.appComponent.providerM8.get();
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(pageStore2);
                    return new KboOtherGameViewModel(taggedWrapper, analyticsLogger);
                }
            // ValueDelegate wraps the page store, cast to WebViewSettings.
            case 61:
                {
                    WebViewSettings pageStore = (WebViewSettings) viewModelComponent.appComponent.pageStore.get();
                    ValueDelegate valueDelegate = new ValueDelegate(pageStore);
                    return new PageViewModel(valueDelegate);
                }
            // The view model's only input is the analytics collector.
            case 62:
                {
                    AnalyticsEventCollector analyticsEventCollector = (AnalyticsEventCollector) appComponent.analyticsEventCollectorProvider.get();
                    return new AnalyticsEventViewModel(analyticsEventCollector);
                }
            case 63:
                {
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    ApiServiceHolder settingsApiServiceHolder = innerApp.settingsApiServiceHolder();
                    DispatcherProvider dispatcherProvider = innerApp.dispatcherProvider();
                    NetworkStateProvider networkStateProvider = (NetworkStateProvider) innerApp.networkStatusProvider.get();
                    // Two separate ApiRepositories are built from the same three inputs. One backs
                    // SettingsRepository and the other a CheckWhiteListUseCase.
                    ApiRepository apiRepository = new ApiRepository(settingsApiServiceHolder, dispatcherProvider, networkStateProvider);
                    SettingsRepository settingsRepository = new SettingsRepository(apiRepository);
                    CoreComponent innerApp2 = viewModelComponent.appComponent;
                    ApiServiceHolder settingsApiServiceHolder2 = innerApp2.settingsApiServiceHolder();
                    DispatcherProvider dispatcherProvider2 = innerApp2.dispatcherProvider();
                    NetworkStateProvider networkStateProvider2 = (NetworkStateProvider) innerApp2.networkStatusProvider.get();
                    ApiRepository apiRepository2 = new ApiRepository(settingsApiServiceHolder2, dispatcherProvider2, networkStateProvider2);
                    // CheckWhiteListUseCase is built here over an ApiRepository. Other cases in
                    // this file build it over a band repository or a keyword data source.
                    CheckWhiteListUseCase serviceCaller = new CheckWhiteListUseCase(apiRepository2);
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    LoginStateProvider loginStateProvider = appComponent.loginStateProvider();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    return new TvQrLoginViewModel(settingsRepository, serviceCaller, authStateManager, loginStateProvider, analyticsTracker);
                }
            // This case takes nothing from either component, yet it still goes through the parent
            // cast at the top of the method.
            case 64:
                return new RedirectTracker();
            // The tag-2 WebUrlBuilder matches case 3, and AnalyticsLogger takes apiRepository()
            // with tag 12. The local-cache wrapper and the parent's taggedWrapper() share a type
            // and go fourth and fifth.
            case 65:
                {
                    ApiCallRunner serviceFactory = CoreComponent.apiCallRunner();
                    CheckWhiteListUseCase serviceCaller = appComponent.serviceCaller();
                    WebUrlBuilder webUrlBuilder = new WebUrlBuilder(serviceCaller, 2);
                    AppDataManager apiRepository = viewModelComponent.appComponent.apiRepository();
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(apiRepository, 12);
                    LocalCache localCache = (LocalCache) viewModelComponent.appComponent.localCache.get();
                    TaggedWrapper taggedWrapper = new TaggedWrapper(localCache);
                    TaggedWrapper taggedWrapper2 = viewModelComponent.taggedWrapper();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    return new PlaylistStore(serviceFactory, webUrlBuilder, analyticsLogger, taggedWrapper, taggedWrapper2, authStateManager);
                }
            // Several types appear twice and are told apart only by position. The two
            // PreferenceWatchers, each over a tag-2 PreferenceObserver, go third and fourth. The
            // same PurchaseRepository goes twenty-ninth and thirtieth. The parent's
            // serviceCaller() goes fifteenth and keywordServiceCaller thirty-first.
            case 66:
                {
                    Context context = appComponent.appHolder.context;
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    PreferenceStore preferenceStore = (PreferenceStore) innerApp.preferenceStoreProvider.get();
                    PreferenceObserver preferenceObserver = new PreferenceObserver(preferenceStore, 2);
                    PreferenceWatcher preferenceWatcher = new PreferenceWatcher(preferenceObserver);
                    PreferenceStore preferenceStore2 = (PreferenceStore) innerApp.preferenceStoreProvider.get();
                    PreferenceObserver preferenceObserver2 = new PreferenceObserver(preferenceStore2, 2);
                    PreferenceWatcher preferenceWatcher2 = new PreferenceWatcher(preferenceObserver2);
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.serviceCaller();
                    WebUrlProvider webUrlProvider = new WebUrlProvider();
                    ClickThrottle clickThrottle = new ClickThrottle(20);
                    PlayerSettings menuFormatter = innerApp.settingsMenuFormatter();
                    PlayerSettingWriter playerSettingWriter = new PlayerSettingWriter(menuFormatter);
                    PlayerSettings menuFormatter2 = innerApp.settingsMenuFormatter();
                    PlayerSettingObserver playerSettingObserver = new PlayerSettingObserver(menuFormatter2);
                    WebViewSettings webViewSettings = (WebViewSettings) innerApp.webViewSettings.get();
                    ValueDelegate valueDelegate = new ValueDelegate(webViewSettings);
                    DeviceInfo deviceInfo = appComponent.deviceInfo();
                    CookieManager manager = (CookieManager) appComponent.cookieManagerProvider.get();
                    // The bridge's second half is the token policy, as ActivityMemberInjector's header bridge.
                    AuthTokenPolicy httpClientHolder = appComponent.authTokenPolicy();
                    BillingWebBridge billingWebBridge = new BillingWebBridge(manager, httpClientHolder);
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    WebSessionManager webSessionManager = viewModelComponent.webSessionManager();
                    ApiCallRunner serviceFactory = CoreComponent.apiCallRunner();
                    ManagerHolder managerHolder = viewModelComponent.managerHolder();
                    PlayerSettings apiClient = innerApp.apiClient();
                    ApiRepository contentApiRepository = innerApp.contentApiRepository();
                    PlayerComponentManager playerComponentManager = innerApp.playerComponentManager();
                    AuthStateManager authStateManager = (AuthStateManager) innerApp.authStateManager.get();
                    CheckWhiteListUseCase innerServiceCaller = innerApp.serviceCaller();
                    RequestRunner requestRunner = new RequestRunner(innerServiceCaller, 1);
                    ApiServiceHolder apiServiceHolder = new ApiServiceHolder(apiClient, contentApiRepository, playerComponentManager,
                            authStateManager, requestRunner);
                    PlayerSettings apiClient2 = innerApp.apiClient();
                    EventPublisher eventPublisher = new EventPublisher(apiClient2);
                    WebAppConfig webAppConfig = (WebAppConfig) appComponent.webAppConfig.get();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    DispatcherProvider dispatcherProvider = innerApp.dispatcherProvider();
                    AnalyticsLogger analyticsLogger = new AnalyticsLogger(dispatcherProvider, 11);
                    HttpClientHolder httpClientHolder2 = innerApp.httpClientHolder();
                    HeaderProvider headerProvider = new HeaderProvider(httpClientHolder2);
                    TaskScheduler taskScheduler = viewModelComponent.taskScheduler();
                    LoginStateProvider loginStateProvider = appComponent.loginStateProvider();
                    LoginInfoReader userPreferences = innerApp.userPreferences();
                    PlayerPreferences playerPreferences = new PlayerPreferences(userPreferences);
                    // This is a second AuthStateManager fetch, from this.component. The one read
                    // from innerApp above only feeds ApiServiceHolder.
                    AuthStateManager appAuthStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    WebCookieStore webCookieStore = (WebCookieStore) appComponent.webCookieStore.get();
                    DarkPatternRepository keywordDataSource = innerApp.keywordDataSource();
                    KeywordLoader keywordLoader = new KeywordLoader(keywordDataSource);
                    DarkPatternRepository keywordDataSource2 = innerApp.keywordDataSource();
                    SuspendRunner eventHandler = new SuspendRunner(keywordDataSource2);
                    DarkPatternRepository keywordDataSource3 = appComponent.keywordDataSource();
                    CheckWhiteListUseCase keywordServiceCaller = new CheckWhiteListUseCase(keywordDataSource3);
                    // keywordDataSource() is called four times, three times on the parent's
                    // appComponent and once on this.component for keywordServiceCaller.
                    DarkPatternRepository keywordDataSource4 = innerApp.keywordDataSource();
                    SafeCall safeCall = new SafeCall(keywordDataSource4, 0);
                    // The subscription check and the restore both go to the billing stand-in.
                    PurchaseRepository purchaseRepository = new PurchaseRepository();
                    // 32 arguments in the view model's constructor order, each to the field whose
                    // role it fills (the whitelist check to paymentRepository, the value delegate
                    // to storeClient, the web cookie store to cookieManager).
                    return new ProfileUpdater(context, state, preferenceWatcher, preferenceWatcher2, loginStateProvider,
                            webUrlProvider, webAppConfig, analyticsTracker, webSessionManager, managerHolder, playerPreferences,
                            valueDelegate, webCookieStore, appAuthStateManager, serviceCaller, clickThrottle, taskScheduler,
                            headerProvider, playbackSettings, analyticsLogger, serviceFactory, deviceInfo, eventPublisher, safeCall,
                            billingWebBridge, playerSettingObserver, taggedWrapper, new SafeAreaState(), purchaseRepository,
                            purchaseRepository, keywordServiceCaller, keywordLoader);
                }
            // The writer and the observer each take their own settingsMenuFormatter() call.
            // ProgramSource and the tag-26 ManagerHolder repeat case 59's pair, and the bridge
            // pairs the cookie manager with the token policy as case 66 does.
            case 67:
                {
                    SavedStateHandle state = viewModelComponent.savedStateHandle;
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    PlayerSettings menuFormatter = innerApp.settingsMenuFormatter();
                    PlayerSettingWriter playerSettingWriter = new PlayerSettingWriter(menuFormatter);
                    PlayerSettings menuFormatter2 = innerApp.settingsMenuFormatter();
                    PlayerSettingObserver playerSettingObserver = new PlayerSettingObserver(menuFormatter2);
                    MenuFormatter menuFormatter3 = innerApp.pageMenuFormatter();
                    ProgramSource programSource = new ProgramSource(menuFormatter3);
                    MenuFormatter menuFormatter4 = innerApp.pageMenuFormatter();
                    ManagerHolder managerHolder = new ManagerHolder(menuFormatter4, 26);
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.serviceCaller();
                    CookieManager manager = (CookieManager) appComponent.cookieManagerProvider.get();
                    // The bridge's second half is the token policy, as ActivityMemberInjector's header bridge.
                    AuthTokenPolicy httpClientHolder = appComponent.authTokenPolicy();
                    BillingWebBridge billingWebBridge = new BillingWebBridge(manager, httpClientHolder);
                    PlayerButtonState themeProvider = (PlayerButtonState) appComponent.themeProvider.get();
                    LocalCache localCache = (LocalCache) appComponent.localCache.get();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    SubtitleSettings subtitleSettings = (SubtitleSettings) appComponent.subtitleSettings.get();
                    AnalyticsTracker analyticsTracker = viewModelComponent.analyticsTracker();
                    UserStateReader userStateReader = appComponent.userStateReader();
                    AuthStateManager authStateManager = (AuthStateManager) appComponent.authStateManager.get();
                    PlayerStateHolder playerStateHolder = (PlayerStateHolder) appComponent.playerStateHolder.get();
                    return new SportsWebViewModel(state, playerSettingWriter, playerSettingObserver, programSource, managerHolder,
                            serviceCaller, billingWebBridge, themeProvider, localCache, taggedWrapper, webUrlBuilder, playbackSettings,
                            subtitleSettings, analyticsTracker, userStateReader, authStateManager, playerStateHolder);
                }
            // BillingWebBridge is built over labelDataSource() here, one more of its constructor
            // forms. The tag-1 ClientConfig and the result mapper are built as in cases 43 and 8.
            case 68:
                {
                    NavigationRouter navigationRouter = viewModelComponent.navigationRouter();
                    CoreComponent innerApp = viewModelComponent.appComponent;
                    TaskScheduler taskScheduler = viewModelComponent.taskScheduler();
                    CheckWhiteListUseCase serviceCaller = viewModelComponent.serviceCaller();
                    WebUrlBuilder webUrlBuilder = appComponent.webUrlBuilder();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    PlayerSettings apiClient = innerApp.apiClient();
                    ClientConfig clientConfig = new ClientConfig(apiClient, 1);
                    WebSessionManager webSessionManager = viewModelComponent.webSessionManager();
                    Object companion = PlayerResultMapper.Companion;
                    CheckWhiteListUseCase innerServiceCaller = innerApp.serviceCaller();
                    PlayerResultMapper resultMapper = new PlayerResultMapper(innerServiceCaller);
                    LabelDataSource labelDataSource = innerApp.labelDataSource();
                    BillingWebBridge billingWebBridge = new BillingWebBridge(labelDataSource);
                    DarkPatternRepository keywordDataSource = innerApp.keywordDataSource();
                    KeywordLoader keywordLoader = new KeywordLoader(keywordDataSource);
                    DarkPatternRepository keywordDataSource2 = innerApp.keywordDataSource();
                    SuspendRunner eventHandler = new SuspendRunner(keywordDataSource2);
                    LoginStateProvider loginStateProvider = appComponent.loginStateProvider();
                    ApiCallRunner serviceFactory = appComponent.serviceFactory();
                    PlaybackSettings playbackSettings = (PlaybackSettings) appComponent.playbackSettings.get();
                    AdManager adManager = (AdManager) appComponent.adManager.get();
                    return new TvingWebViewModel(navigationRouter, taskScheduler, serviceCaller, webUrlBuilder, taggedWrapper, clientConfig,
                            webSessionManager, resultMapper, billingWebBridge, keywordLoader, eventHandler, loginStateProvider,
                            serviceFactory, playbackSettings, adManager);
                }
            // providerV8 is cast to OperatorV2ApiService, and the context is the application
            // context from appHolder.
            case 69:
                {
                    Context context = appComponent.appHolder.context;
                    OperatorV2ApiService operatorApi = (OperatorV2ApiService) appComponent.providerV8.get();
                    SessionStore sessionStore = (SessionStore) appComponent.sessionStoreProvider.get();
                    TaggedWrapper taggedWrapper = viewModelComponent.taggedWrapper();
                    return new InquiryWriteViewModel(context, operatorApi, sessionStore, taggedWrapper);
                }
            case 70:
                {
                    // The wish (dibs) history tabs: the kind-0 watch-history use case and the community API (binding 215).
                    WatchHistoryUseCase wishContents = viewModelComponent.selectedLabelRepository();
                    CommunityV3ApiService communityApi = (CommunityV3ApiService) appComponent.providerJ9.get();
                    return new HistoryDibsViewModel(wishContents, communityApi);
                }
            case 71:
                // The blocked-region login guide (BlockedRegionHolder) reads the sign-in state.
                return new BlockedRegionEventSink((AuthStateManager) appComponent.authStateManager.get());
            // bandRepository() is read from the parent's appComponent, as in cases 21 and 26.
            case 72:
                // The home menu boards (OutStreamAdFragment) load their bands through the band repository.
                return new MenuBoardViewModel(viewModelComponent.appComponent.bandRepository());
            // contentRepository() here comes from the parent's appComponent, while cases 8 and 41
            // read it from this.component.
            case 73:
                // The live player's content lists (ComposeHiltFragment) over the content repository the view models take.
                return new ContentViewModel(viewModelComponent.appComponent.contentRepository());
            case 74:
                // A shorts chain's view model (the shorts pages read it from the shorts screen): the shorts repository and analytics.
                return new ChannelListViewModel((ShortsRepository) appComponent.providerY10.get(), (ShortsAnalytics) appComponent.providerW10.get());
            default:
                // Reached for any id outside 0 to 73. The id is carried in the error so a wrong
                // table index can be identified.
                throw new AssertionError(id);
        }
    }

    /**
     * Dispatches on kind only. Kind 0 is answered inline from the activity table, and every other
     * value falls to createViewModel. Each call constructs a new object, so a caller that needs
     * one shared instance has to keep the result itself.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // The cast happens before the id switch, so a view-model parent combined with
                    // kind 0 throws ClassCastException for any id.
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) this.parent;
                    Activity activity = activityComponent.activity;
                    CoreComponent appComponent = this.component;
                    // appHolder is held as a RawResourceLoader and read only for its context
                    // field, in case 2.
                    RawResourceLoader appHolder = appComponent.appHolder;
                    int id = this.id;
                    Object provided;
                    switch (id) {
                        // The ActivityResultHelper comes from the activity component's provider
                        // field rather than from a new construction as in case 1.
                        case 0:
                            {
                                ActivityResultHelper activityResultHelper = (ActivityResultHelper) activityComponent.activityResultHelper.get();
                                provided = new PermissionRequester(activity, activityResultHelper);
                                break;
                            }
                        case 1:
                            {
                                provided = new ActivityResultHelper(activity);
                                break;
                            }
                        // The seventeen arguments follow the constructor's order. The context
                        // field is read twice, once passed directly and once into a new
                        // AppInfoReader, so both hold the same context.
                        case 2:
                            {
                                Context context = appHolder.context;
                                PermissionManager permissionManager = (PermissionManager) appComponent.permissionManager.get();
                                LocationTracker locationTracker = (LocationTracker) appComponent.locationTracker.get();
                                AuthRepository loginManager = appComponent.loginManager();
                                AppInfo installAppInfo = appComponent.installAppInfo();
                                Context appContext = appHolder.context;
                                AppInfoReader appInfoReader = new AppInfoReader(appContext);
                                BadgeManager badgeManager = (BadgeManager) appComponent.badgeManager.get();
                                ActivityNavigator activityNavigator = activityComponent.activityNavigator();
                                DeepLinkStore deepLinkStore = (DeepLinkStore) appComponent.deepLinkStore.get();
                                // deepLinkHandler and pushHandler come from activity component
                                // providers. Cases 3 and 5 of this table construct objects of
                                // those types.
                                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) activityComponent.deepLinkHandler.get();
                                DeepLinkParser deepLinkParser = (DeepLinkParser) appComponent.deepLinkParser.get();
                                PushTokenStore pushTokenStore = appComponent.pushTokenStore();
                                PushHandler pushHandler = (PushHandler) activityComponent.pushHandler.get();
                                AttributionTracker attributionTracker = (AttributionTracker) appComponent.attributionTracker.get();
                                EngagementTracker engagementTracker = appComponent.engagementTracker();
                                InAppMessageManager inAppMessageManager = (InAppMessageManager) appComponent.inAppMessageManager.get();
                                UpdateChecker updateChecker = (UpdateChecker) appComponent.updateChecker.get();
                                provided = new MainController(context, permissionManager, locationTracker, loginManager, installAppInfo,
                                        appInfoReader, badgeManager, activityNavigator, deepLinkStore, deepLinkHandler, deepLinkParser,
                                        pushTokenStore, pushHandler, attributionTracker, engagementTracker, inAppMessageManager,
                                        updateChecker);
                                break;
                            }
                        // The trailing 0 is passed to the DeepLinkHandler constructor as written.
                        // The pending action handler is read from the activity component.
                        case 3:
                            {
                                SessionInfo sessionInfo = appComponent.sessionInfo();
                                CastPlaybackController castPlaybackController = (CastPlaybackController) appComponent.castPlaybackController.get();
                                PurchaseManager purchaseManager = (PurchaseManager) appComponent.purchaseManager.get();
                                PendingActionHandler pendingActionHandler = (PendingActionHandler) activityComponent.pendingActionHandler.get();
                                provided = new DeepLinkHandler(sessionInfo, castPlaybackController, purchaseManager, pendingActionHandler, 0);
                                break;
                            }
                        // All four inputs are app-level bindings passed in the constructor's
                        // order. Nothing here comes from the activity.
                        case 4:
                            {
                                PendingActionStore pendingActionStore = (PendingActionStore) appComponent.pendingActionStore.get();
                                ActivityTracker activityTracker = (ActivityTracker) appComponent.activityTracker.get();
                                SessionInfo sessionInfo = appComponent.sessionInfo();
                                PermissionManager permissionManager = (PermissionManager) appComponent.permissionManager.get();
                                provided = new PendingActionHandler(pendingActionStore, activityTracker, sessionInfo, permissionManager);
                                break;
                            }
                        // engagementTracker() is a component method, and the other inputs are
                        // provider reads with casts. dialogManager is the only one taken from the
                        // activity component.
                        case 5:
                            {
                                EngagementTracker engagementTracker = appComponent.engagementTracker();
                                // resolved for its side effect only; not passed to the handler
                                CrashReporter crashReporter = (CrashReporter) appComponent.crashReporter.get();
                                DialogManager dialogManager = (DialogManager) activityComponent.dialogManager.get();
                                NetworkStateProvider networkStateProvider = (NetworkStateProvider) appComponent.networkStatusProvider.get();
                                ReviewManager reviewManager = (ReviewManager) appComponent.reviewManager.get();
                                SessionManager sessionManager = (SessionManager) appComponent.sessionManager.get();
                                provided = new PushHandler(engagementTracker, dialogManager, networkStateProvider, reviewManager,
                                        sessionManager);
                                break;
                            }
                        // Pairs the activity with a FullscreenModeManager cast from the activity
                        // component's playerActivityHelperProvider.
                        case 6:
                            provided = new ScreenStateProvider2(activity, (FullscreenModeManager) activityComponent.playerActivityHelperProvider.get());
                            break;
                        // Pairs the activity with the dialog manager from the activity component,
                        // the same provider case 5 reads.
                        case 7:
                            {
                                DialogManager dialogManager = (DialogManager) activityComponent.dialogManager.get();
                                provided = new DialogController(activity, dialogManager);
                                break;
                            }
                        // The activity is the handler's only input.
                        case 8:
                            {
                                provided = new BackPressHandler(activity);
                                break;
                            }
                        // Ids outside 0 to 8 end here, with the id carried in the error.
                        default:
                            throw new AssertionError(id);
                    }
                    // Each case assigns provided and breaks, and the default throws, so provided
                    // is always definitely assigned when this line runs.
                    return provided;
                }
            // Any kind other than 0, negative values included, goes to createViewModel.
            default:
                return createViewModel();
        }
    }
}
