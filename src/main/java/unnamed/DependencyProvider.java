/*
 * Builds or fetches one dependency chosen by componentId, drawing collaborators from three
 * component objects: the application-wide CoreComponent, the activity-scoped component and the
 * module component. Each case pulls its arguments from providers and factory methods on those
 * components. The player case builds a new player, attaches an ad session to it, and passes that
 * result with the core component to LinkedEpisodeSources.attach. Ids 0 through 14 are handled; any
 * other id throws AssertionError.
 */
package unnamed;

import com.ralromex.player.core.data.player.TvingExoPlayer;

import com.ralromex.player.toolbar.PlayerToolbar;

import java.util.List;

import dagger.internal.Preconditions;

public final class DependencyProvider implements ExtendedMarker {

    /**
     * Source of application-wide providers and of factory methods such as createAnalyticsSession
     * and createSettingsRepository.
     */
    public final CoreComponent appComponent;

    /**
     * Supplies the dispatcher, screen-state, rotation, toolbar and player UI state providers used
     * below.
     */
    public final ActivityComponentImpl scopeComponent;

    /**
     * Holds the activity field and module-level providers such as the player factory, ad manager
     * and player controller.
     */
    public final AppComponentImpl moduleComponent;

    /**
     * Fixed per instance; selects the branch of get and must lie in 0..14.
     */
    public final int componentId;

    public DependencyProvider(CoreComponent appComponent, ActivityComponentImpl scopeComponent, AppComponentImpl moduleComponent, int componentId) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
        this.moduleComponent = moduleComponent;
        this.componentId = componentId;
    }

    @Override
    public final Object get() {
        // Constructor cases build a new object on every call; this method keeps no cache of its
        // own.
        return switch (this.componentId) {
            // Gets its own new AudioFocusManager and a new analytics session from the core
            // component.
            case 0 -> new OutStreamAdPlayer((PlayerFactory) this.moduleComponent.playerFactoryProvider.get(), this.appComponent.createAnalyticsSender(), this.appComponent.createAnalyticsSession(), new AudioFocusManager(this.appComponent.appHolder.context), (AdRepository) this.appComponent.adRepositoryProvider.get());
            case 1 -> new PlayerFactory(this.appComponent.appHolder.context, (androidx.fragment.app.FragmentActivity) this.moduleComponent.playerLifecycleProvider.get(), (DispatcherConfig) this.appComponent.dispatcherProviderProvider.get(), (TrackSelectorProvider) this.appComponent.trackSelectorProvider.get(), (PlaybackPolicy) this.appComponent.playbackPolicyProvider.get());
            // checkNotNullFromProvides throws NullPointerException when the activity field is null
            // instead of returning null.
            case 2 -> Preconditions.checkNotNullFromProvides(this.moduleComponent.activity);
            // The player is fetched from its provider and null-checked the same way.
            case 3 -> Preconditions.checkNotNullFromProvides((TvingExoPlayer) this.moduleComponent.exoPlayerProvider.get());
            // The player gets its ad session (ad manager, Conviva collector) beside it: the player is built without the core.
            case 4 -> LinkedEpisodeSources.attach(PlayerAdSession.attach(new TvingExoPlayer((PlayerFactory) this.moduleComponent.playerFactoryProvider.get(), (PlaybackCoordinator) this.moduleComponent.playbackCoordinatorProvider.get(), (PlaybackEventTracker) this.appComponent.playbackEventTrackerProvider.get(), (StreamResolver) this.moduleComponent.streamResolverProvider.get(), (PlaybackStateStore) this.appComponent.playbackStateStoreProvider.get(), (PlayerUiState) this.scopeComponent.playerUiStateProvider.get(), this.appComponent.createAnalyticsSender()),
                    new PlayerAdSession((PlayerConfig2) this.moduleComponent.adManagerProvider.get(), new ConvivaCollectorImpl(this.appComponent.createSettingsRepository(), this.appComponent.accountRepository(), "ExoPlayer"))), this.appComponent);
            case 5 -> new PlaybackCoordinator(this.appComponent.createAnalyticsSession(), (PlayerConfig2) this.moduleComponent.adManagerProvider.get(), (PlayerViewManager) this.moduleComponent.playerViewManagerProvider.get(), (PreloadManager) this.moduleComponent.preloadManagerProvider.get(), new AudioFocusManager(this.appComponent.appHolder.context), (AnalyticsCollector) this.appComponent.analyticsCollectorProvider.get(), this.scopeComponent.getDispatcher());
            case 6 -> new PlayerConfig2((AproxyUrlProvider) this.appComponent.adSdkConfigProvider.get(), this.appComponent.appHolder.context, (DispatcherConfig) this.appComponent.dispatcherProviderProvider.get(), this.appComponent.createSettingsRepository(), (AdTrackingClient) this.appComponent.adTrackingClientProvider.get(), (TvingConfig) this.appComponent.tvingConfigProvider.get());
            case 7 -> new PlayerViewManager();
            case 8 -> new PreloadManager(this.appComponent.createAnalyticsSession());
            // The trailing literal 1 is passed to StreamResolver as is.
            case 9 -> new StreamResolver(this.appComponent.contentRepository(), (CastPlaybackController) this.appComponent.castPlaybackControllerProvider.get(), (PlaybackHistory) this.appComponent.playbackHistoryProvider.get(), (VersionCache) this.moduleComponent.versionCacheProvider.get(), 1);
            case 10 -> new VersionCache((VersionSource) this.appComponent.versionSourceProvider.get(), (VersionStore) this.appComponent.versionStoreProvider.get(), this.appComponent.contentRepository(), (DispatcherConfig) this.appComponent.dispatcherProviderProvider.get());
            // The activity is null-checked first, then combined with the player controller, screen
            // state and flow providers.
            case 11 -> new PipManager(Preconditions.checkNotNullFromProvides(this.moduleComponent.activity), (BasePlayerController) this.moduleComponent.playerControllerProvider.get(), (ScreenStateProvider) this.scopeComponent.screenStateProviderProvider.get(), (FlowProvider) this.moduleComponent.flowProviderProvider.get());
            case 12 -> {
                androidx.fragment.app.FragmentActivity activity = Preconditions.checkNotNullFromProvides(this.moduleComponent.activity);
                // Yields null when the non-null activity does not implement FlowProvider, so
                // consumers of this id must accept null.
                yield activity instanceof FlowProvider ? (FlowProvider) activity : null;
            }
            // Passes the activity field as stored, without the checkNotNullFromProvides call used
            // in cases 2, 11 and 12.
            case 13 -> new PlaybackControllerEventHandler(this.moduleComponent.activity, (BasePlayerController) this.moduleComponent.playerControllerProvider.get(), (PlayerConfig2) this.moduleComponent.adManagerProvider.get(), (ScreenStateProvider) this.scopeComponent.screenStateProviderProvider.get(), (ScreenRotationManager2) this.scopeComponent.screenRotationManagerProvider.get(), (PlayerToolbar) this.scopeComponent.playerToolbarProvider.get(), (SubtitleManager) this.appComponent.subtitleManagerProvider.get(), (ColorSpec) this.appComponent.colorSpecProvider.get(), (AnalyticsEventCollector) this.appComponent.analyticsEventCollectorProvider.get(), (PlayerSessionRecorder) this.appComponent.sessionRecorderProvider.get());
            // The HTTP client is created with false and two null arguments, plus the menu
            // permissions and interceptor list from the core component.
            case 14 -> new ThemeSpec(this.appComponent.appHolder.context, ApiClientFactory.createHttpClient(false, null, this.appComponent.createMenuPermissions(), (List) this.appComponent.apiInterceptorsProvider.get(), null), (PlayerConfig2) this.moduleComponent.adManagerProvider.get());
            // AssertionError carries the unknown id as its message, so an id of 15 produces the
            // message "15".
            default -> throw new AssertionError(this.componentId);
        };
    }
}
