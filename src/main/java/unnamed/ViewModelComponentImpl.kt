package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

class ViewModelComponentImpl(@JvmField val appComponent: CoreComponent, @JvmField val savedStateHandle: SavedStateHandle, @JvmField val lifecycle: ViewModelLifecycle) :
    ScopedComponentImpl(), ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(VIEW_MODELS.entries.associate { (id, name) -> name to (SwitchingProvider(appComponent, this, id, 1) as Provider<ViewModel>) })

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    fun analyticsTracker() = AnalyticsTracker(appComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector)
        .also { it.authRepository = javax.inject.Provider { appComponent.loginManager() } }

    fun historyRepository() = appComponent.historyRepository()

    fun deviceInfo() = appComponent.providerD.get() as DeviceInfo

    /** The watch-history use cases over the history API: kind 1 reads the watch history, kind 0 the wish contents. */
    /** The FAQ tab's page source (ProgressObserver): the operator repository's FAQ pages. */
    fun progressSource(): ProgressSource = appComponent.operatorRepository()
    fun labelRepository() = WatchHistoryUseCase(WatchHistorySources(appComponent.apiErrorHandler(), appComponent.historyDataSource()), 1)

    fun selectedLabelRepository() = WatchHistoryUseCase(WatchHistorySources(appComponent.apiErrorHandler(), appComponent.historyDataSource()), 0)

    fun navigationRouter() = NavigationRouter()

    /** The episode sheet's bridge: the no-argument BillingWebBridge that cases 55, 56 and 58 build for their view models. */
    fun billingWebBridge() = BillingWebBridge()

    /** The main screen's HTTP client holder, as SwitchingProvider cases 20 and 46 build it. */
    fun requestBuilder() = HttpRequestBuilder(appComponent.httpClientHolder())

    /** The start screen's boot-info source: the app's boot config repository, as kind 13. */
    fun valueDelegate() = ValueDelegate(appComponent.providerD3.get() as AppBootConfigRepository, 13)

    /** The download list's analytics logger over the analytics tracker, built as menuAnalyticsLogger(). */
    fun analyticsLogger() = AnalyticsLogger(analyticsTracker(), 10)

    /** The dark-pattern popup's account-token call over the keyword data source (SafeCall mode 0), as SwitchingProvider case 66 builds it. */
    fun safeCall() = SafeCall(appComponent.keywordDataSource(), 0)

    /** The device codes the device, inquiry and web view models read (TaggedWrapper.buildDeviceInfo over the request context). */
    fun taggedWrapper() = TaggedWrapper(appComponent.apiErrorHandler(), 0)

    /** The download list's wrapper over the app's download repository (the download list's, CoreComponent.downloadRepository). */
    fun downloadTaggedWrapper() = TaggedWrapper(appComponent.downloadRepository.get() as DownloadRepository)

    /** The profile screens' status reader over the profile API, as SwitchingProvider case 32 builds it. */
    fun accountStatusReader() = AccountStatusReader(appComponent.profileDataSource())

    /** The start screen's event publisher over the API client (binding 21), as SwitchingProvider case 14 builds it. */
    fun eventPublisher() = EventPublisher(appComponent.apiClient())

    /** The live schedule screen's day list source: the app's live schedule repository (binding 226). */
    fun timeTableSource(): TimeTableSource = appComponent.providerV9.get() as LiveScheduleRepository

    /** The live schedule screen's channel list source: the same live schedule repository (binding 226). */
    fun channelTimeTableSource(): TimeTableSource = appComponent.providerV9.get() as LiveScheduleRepository

    /** The web view models' session (the app's one WebSessionManager, binding 170). */
    fun webSessionManager() = appComponent.webSessionManagerProvider.get() as WebSessionManager

    /** The player settings that the episode list sheet reads and writes auto-next play in. */
    fun programSource() = appComponent.playerSettingsProvider.get() as PlayerSettings

    /** The live detail screen's board loaders, wired as the menu's loaders: kind 0 loads all content (the channel list), kind 1 the live category. */
    private fun boardLoader(kind: Int) = BoardLoader(appComponent.layoutListenerHolder(),
        BillingWebBridge(value = ConsumeCallback(PreferenceReader(appComponent.preferenceStoreProvider.get() as PreferenceStore, 2), 12)), kind)

    /** The pages' band mapper, as the board loaders' (over the preference reader of tag 2). */
    fun pageWebBridge() = BillingWebBridge(value = ConsumeCallback(PreferenceReader(appComponent.preferenceStoreProvider.get() as PreferenceStore, 2), 12))

    /** The media menu's second search-history reader, over the app's search history store (tag 1). */
    fun searchHistoryReader() = SearchHistoryReader(appComponent.searchHistoryStore.get() as SearchHistoryStore, 1)

    /** The media menu's media delegate: its media repository. */
    fun mediaDelegate() = DelegatingWrapper(appComponent.mediaRepository(), 0)

    /** The media menu's analytics logger over the analytics tracker. */
    fun menuAnalyticsLogger() = AnalyticsLogger(analyticsTracker(), 10)

    /** The media menu's menu delegate: the band repository the menu's pages load from. */
    fun menuDelegate() = DelegatingWrapper(appComponent.bandRepository(), 1)

    fun detailUseCase() = boardLoader(0)

    fun episodeUseCase() = boardLoader(0)

    fun relatedUseCase() = boardLoader(0)

    fun clipUseCase() = boardLoader(1)

    /** The dark-pattern popup's member-info and policy calls over the keyword data source (the DI's EventHandler). */
    fun eventHandler() = SuspendRunner(appComponent.keywordDataSource())

    /** The dark-pattern popup's action channel, one per view model. */
    fun popupTracker() = ActionChannel()

    /** The service addresses and app identity, as the singleton component builds them (new on each call). */
    fun serviceCaller() = appComponent.serviceCaller()

    /** The reservation rate limiter over the singleton watch-reservation repository (its one constructor). */
    fun rateLimitHandler() = RateLimitHandler(appComponent.providerX9.get() as WatchReservationRepository)

    /** The startup screen's rate limiter: built as rateLimitHandler(), with the boot cache whose stored OTP the start screen reads. */
    fun startupRateLimitHandler() = RateLimitHandler(appComponent.providerX9.get() as WatchReservationRepository,
        (appComponent.providerD3.get() as AppBootConfigRepository).localSource)

    /** The main screen's first tag-21 use case, as the app component builds it. */
    fun keyFactory() = appComponent.keyFactory()

    /** The web and main screens' scheduled-call holder over the app's license store, as cases 40, 42 and 45 build it (K4's TaskScheduler). */
    fun taskScheduler() = TaskScheduler(appComponent.licenseStore.get())

    /** The main and web screens' request headers source: the app's HTTP client, as case 66 builds it (K4's HeaderProvider). */
    fun headerProvider() = HeaderProvider(appComponent.httpClientHolder())

    /**
     * The home pop-up check's sources (K2's ApiServiceHolder): the signed-in profile's store and the dark-pattern repository;
     * for the back-office popup check the popup fetched through the back-office service (binding 217), the remote config and
     * the stored choices.
     */
    fun apiServiceHolder() = ApiServiceHolder(ProfileStore(appComponent.preferenceStoreProvider.get() as PreferenceStore, analyticsTracker()),
        appComponent.keywordDataSource()).apply {
        popupRepository = PopupRepository(AppDataManager(CoreComponent.apiCallRunner(), PopUpConfig(),
            appComponent.providerL9.get() as com.ralromex.core.data.remote.source.service.home.BackOfficePopUpService), appComponent.apiErrorHandler())
        val config = ConfigStore(ConfigCache())
        configStore = config
        popupPreferences = PopupPreferences(PopupStorage(appComponent.preferenceStoreProvider.get() as PreferenceStore), config)
    }

    /** The pages' preference chain, as case 27 builds it: the preference reader (tag 2) in a manager holder (tag 12). */
    fun managerHolder() = ManagerHolder(PreferenceReader(appComponent.preferenceStoreProvider.get() as PreferenceStore, 2), 12)

    /** The content list's holder over managerHolder() (tag 5), as case 27 chains it. */
    fun multiTypeHolder() = MultiTypeHolder(managerHolder(), 5)

    /** The dark-pattern popup's holder: built as multiTypeHolder(). */
    fun popupMultiTypeHolder() = MultiTypeHolder(managerHolder(), 5)

    /** The intro and live screens' bridge: the no-argument BillingWebBridge, as billingWebBridge(). */
    fun webBridge() = BillingWebBridge()

    /** The live menu's board source (the DI's ColorSpecRepository; LiveMenuViewModel's dataSource, ColorSpec case 2): the live band client and the board builder. */
    fun colorSpecRepository() = LiveBoardFetcher(ApiClient(0), webBridge())

    /** The live menu's action slot (the DI's LiveChannelSource; LiveMenuViewModel's actionHandler, which it only holds). */
    fun liveChannelSource(): Counter = LiveChannelSource(0)

    /** The main screen's navigation event sink (the DI's PlayerControls; MainViewModel's eventHandler). */
    fun playerControls(): EventHandler = PendingEventSink()

    /** The player session's video item delegate: the media repository, as mediaDelegate(). */
    fun videoItemDelegate() = DelegatingWrapper(appComponent.mediaRepository(), 0)

    /** The startup and VOD screens' content source: the app component's MovieRepository over the content detail API. */
    fun movieRepository() = appComponent.createAnalyticsSender() as MovieRepository

    /** The main screen's web client settings over the player settings (binding 21), as cases 43 and 68 build them. */
    fun clientConfig() = DiTypes.ClientConfig(appComponent.apiClient(), 1)

    class Builder(private val appComponent: CoreComponent) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { this.lifecycle = lifecycle }
        override fun build(): ViewModelComponent = ViewModelComponentImpl(appComponent, checkNotNull(handle), checkNotNull(lifecycle))
    }

    companion object {
        /** SwitchingProvider's view-model ids and the view model each builds. */
        @JvmField val VIEW_MODELS: Map<Int, String> = mapOf(
            90 to "unnamed.MyCustomerTermsViewModel", 91 to "unnamed.DeviceViewModel", 92 to "unnamed.SettingViewModel", 93 to "unnamed.CustomerCenterViewModel",
            1 to "unnamed.VideoViewModel", 3 to "unnamed.PlayerSessionState", 4 to "unnamed.ProgressObserver", 5 to "unnamed.QnaViewModel", 6 to "unnamed.DataLoaderViewModel", 9 to "unnamed.DeviceInfoViewModel",
            10 to "unnamed.PairedDependencies", 11 to "unnamed.DownloadListViewModel", 12 to "unnamed.ProgramPlayerViewModel", 13 to "unnamed.ContentListViewModel",
            14 to "unnamed.WebJsViewModel", 15 to "unnamed.HistoryViewModel", 16 to "unnamed.LabelSyncViewModel", 17 to "unnamed.LabelSelectionViewModel",
            18 to "unnamed.DarkPatternPopUpViewModel", 19 to "unnamed.IntroViewModel", 20 to "unnamed.StartupViewModel", 21 to "unnamed.BottomMenuViewModel",
            22 to "unnamed.LiveDetailViewModel", 23 to "unnamed.ScheduleViewModel", 24 to "unnamed.LiveMenuViewModel", 25 to "unnamed.MainViewModel", 26 to "unnamed.MediaMenuViewModel",
            27 to "unnamed.MoreBandsViewModel", 28 to "unnamed.AnalyticsViewModel", 29 to "unnamed.MyBottomSheetViewModel", 30 to "net.cj.cjhv.gs.tving.view.scaleup.main.MainViewModel",
            31 to "unnamed.SearchViewModel", 32 to "unnamed.ChooseProfileViewModel", 33 to "unnamed.NotificationListViewModel", 34 to "unnamed.ItemListViewModel",
            35 to "unnamed.PlayerDialogViewModel", 36 to "unnamed.KeywordViewModel", 37 to "unnamed.MyNotificationSettingsViewModel", 39 to "unnamed.PlayerViewModel", 40 to "unnamed.MovieInfoViewModel",
            41 to "unnamed.EpisodeDownloadViewModel", 42 to "unnamed.VodPlayerViewModel", 43 to "unnamed.PreReleaseWebViewModel", 44 to "unnamed.AdditionalPopupViewModel", 48 to "unnamed.PrereleaseViewModel",
            49 to "unnamed.FavoriteViewModel", 50 to "unnamed.LabelListViewModel", 51 to "unnamed.MembershipViewModel", 52 to "unnamed.SearchModel",
            53 to "unnamed.ShoppingViewModel", 54 to "unnamed.ShortDramaEpisodeViewModel", 55 to "unnamed.MediaController", 56 to "unnamed.ShortDramaViewModel",
            57 to "unnamed.ShortDramaPlayerViewModel", 58 to "unnamed.ShortsViewModel", 60 to "unnamed.KboOtherGameViewModel", 61 to "unnamed.PageViewModel",
            62 to "unnamed.AnalyticsEventViewModel", 63 to "unnamed.TvQrLoginViewModel", 65 to "unnamed.PlaylistStore", 66 to "unnamed.ProfileUpdater",
            67 to "unnamed.SportsWebViewModel", 68 to "unnamed.TvingWebViewModel", 69 to "unnamed.InquiryWriteViewModel", 70 to "unnamed.HistoryDibsViewModel",
            71 to "unnamed.BlockedRegionEventSink", 72 to "unnamed.MenuBoardViewModel", 73 to "unnamed.ContentViewModel", 94 to "unnamed.PlayerDetailViewModel",
            74 to "unnamed.ChannelListViewModel", 140 to "net.cj.cjhv.gs.tving.view.scaleup.my.accountinfo.MyAccountInfoViewModel", 141 to "net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditViewModel", 142 to "net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.JoinCompleteViewModel", 95 to "unnamed.OngoingEventViewModel", 96 to "unnamed.KboWebViewModel", 97 to "unnamed.AuthGateController", 98 to "unnamed.WebViewModel"
        )
        @JvmField val KEYS: Map<Class<*>, Boolean> = LazyClassKeyMap.of(VIEW_MODELS.values.associateWith { true })
    }
}
