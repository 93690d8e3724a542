/*
 * Attaches one-time setup to an activity's context-available callback, choosing the work by an
 * integer kind. Kind 0 installs the AppCompat delegate's view factory and restores its saved
 * state. Every other kind casts the stored activity to one specific screen type and, guarded by
 * that activity's injected flag, fills its fields. It reads activity-scoped providers from the
 * activity's generated component and app-wide ones through that component's singletonComponent.
 * The constructor only stores the pair, so a kind that does not match the activity's class fails
 * with a ClassCastException when the callback fires, not when the listener is built.
 */
package unnamed;

import com.ralromex.core.data.remote.source.security.AuthTokenPolicy;
import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.ralromex.account.customercenter.faq.MyCustomerFaqActivity;
import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity;
import com.ralromex.account.customercenter.main.CustomerCenterActivity;
import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity;
import com.ralromex.account.customercenter.qnadetail.MyCustomerQnaDetailActivity;
import com.ralromex.account.customercenter.terms.MyCustomerTermsActivity;
import com.ralromex.account.my.device.MySettingDeviceActivity;
import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity;
import com.ralromex.account.my.event.MyEventActivity;
import com.ralromex.account.my.notice.MyNoticeActivity;
import com.ralromex.account.my.notification.MyNotificationActivity;
import com.ralromex.account.my.notisetting.MySettingNotificationActivity;
import com.ralromex.account.my.setting.MySettingActivity;
import com.ralromex.core.cast.googlecast.GoogleCastManager;
import com.ralromex.core.webkit.js.WebViewJavascriptManager;
import com.ralromex.download.intent.DownloadIntentActivity;
import com.ralromex.download.root.DownloadActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.onboarding.host.OnBoardingPermissionActivity;
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity;
import com.ralromex.player.DownloadPlayerActivity;
import com.ralromex.player.Hilt_DownloadPlayerActivity;
import com.ralromex.player.MultiPlayerActivity;
import com.ralromex.player.googlecast.ExpandedControlsActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import com.ralromex.web.scaleup.TvingWebActivity;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity;
import net.cj.cjhv.gs.tving.presentation.scheme.TvQrLoginTrampolineActivity;

/**
 * One instance is bound to one activity, and a single switch covers every supported screen. A new
 * screen needs its own case, and its kind must match the class cast in that case.
 */
public final class ActivityMemberInjector implements OnContextAvailableListener {

    /**
     * Kinds 1 to 25 each select one named activity class. Any other value, including negatives and
     * numbers above 25, falls through to the default branch, which casts to the web activity type.
     */
    public final int kind;  // 0=AppCompat, rest Hilt switch
    /**
     * Must be an instance of the class that kind selects; nothing checks this until
     * onContextAvailable runs its cast.
     */
    public final ComponentActivity activity;

    /**
     * Stores the arguments as given with no validation; a mismatched pair is only detected by the
     * cast inside the callback.
     */
    public ActivityMemberInjector(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Each Hilt branch fills the activity's fields from its components once, guarded by its injected flag.
    @Override
    public final void onContextAvailable(Context context) {
        // The switch uses arrow labels, so each case runs alone with no fall-through. Only the
        // default branch handles kinds outside 0 to 25.
        switch (kind) {
            // AppCompat setup runs here instead of in a per-screen injector, and it touches no
            // injected flag.
            case 0 -> {
                AppCompatActivity target = (AppCompatActivity) activity;
                androidx.appcompat.app.AppCompatDelegate delegate = target.getDelegate();
                // Installs the delegate's layout inflater factory; views inflated before this call
                // would not get AppCompat's widget substitution.
                delegate.installViewFactory();
                // Consuming the key returns the bundle saved under "androidx:appcompat" and
                // removes it from the registry, so a second consume gets null. On a fresh launch
                // with no saved state the result is also null, and delegate.onCreate accepts that.
                android.os.Bundle savedState = target.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(savedState);
            }
            case 1 -> {
                CustomerCenterActivity target = (CustomerCenterActivity) activity;
                // The flag is set before any provider is read. A second callback on the same
                // activity does nothing, and if a provider throws partway, the flag stays true and
                // the remaining fields stay unset.
                if (!target.injected) {
                    target.injected = true;
                    // generatedComponent() is cast first to this screen's injector interface and
                    // then to the shared ActivityComponentImpl. Every case reaches its providers
                    // through that same implementation class.
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (CustomerCenterActivity_GeneratedInjector) target.generatedComponent();
                    // Insets state comes from the app-wide component, while screen state on the
                    // next line comes from the activity component's own provider.
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 2 -> {
                // The download list screen takes five fields, all app-wide except
                // screenStateProvider.
                DownloadActivity target = (DownloadActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (DownloadActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.downloadNavigator = (DownloadNavigator) singleton.downloadNavigatorProvider.get();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // stateHolder reads the same downloadManagerListenerProvider that the main
                    // screen's downloader field reads.
                    target.stateHolder = (DownloadManagerListener) singleton.downloadManagerListenerProvider.get();
                    target.eventHolder = (AnalyticsEventCollector) singleton.analyticsEventCollectorProvider.get();
                }
            }
            case 3 -> {
                DownloadIntentActivity target = (DownloadIntentActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    // Only one field is needed, so the component cast and the provider lookup are
                    // chained into a single expression.
                    target.networkStateProvider = (NetworkStateProvider)
                            ((ActivityComponentImpl) (DownloadIntentActivity_GeneratedInjector) target.generatedComponent())
                                    .singletonComponent.networkStatusProvider.get();
                }
            }
            case 4 -> {
                // The target is typed as the generated base class while the cast is to the
                // concrete subclass; the injected flag and generatedComponent are reached through
                // that base type.
                Hilt_DownloadPlayerActivity target = (DownloadPlayerActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    FullscreenModeManager playerActivityHelper = (FullscreenModeManager)
                            ((ActivityComponentImpl) (DownloadPlayerActivity_GeneratedInjector) target.generatedComponent())
                                    .playerActivityHelperProvider.get();
                }
            }
            case 5 -> {
                // The expanded controls screen mixes one activity-scoped provider, for
                // playerStateHolder, with four app-wide ones.
                ExpandedControlsActivity target = (ExpandedControlsActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (ExpandedControlsActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    // connectionChecker reads the same networkStatusProvider that the download
                    // intent screen uses.
                    target.connectionChecker = (NetworkStateProvider) singleton.networkStatusProvider.get();
                    target.languageUseCase = (SyncAudioSubtitleUseCase)
                            singleton.syncAudioSubtitleUseCaseProvider.get();
                    target.languageSettings = (SubtitleManager) singleton.subtitleManagerProvider.get();
                    target.playerStateHolder = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.castManager = (GoogleCastManager) singleton.googleCastManagerProvider.get();
                }
            }
            case 6 -> {
                // The main screen has the largest set of fields. Most come from app-wide
                // providers, a few are built in place, and one nested object graph is assembled
                // for the menu boards.
                MainActivity target = (MainActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MainActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    Activity hostActivity = component.activity;
                    // The volume manager is built directly around the component's host activity
                    // instead of coming from a provider, so each injection creates its own
                    // instance.
                    target.volumeManager = new VolumeManager(hostActivity);
                    target.authGateNavigator = (AuthGateNavigator) singleton.authGateNavigatorProvider.get();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.analyticsHelper = (AnalyticsHelper) singleton.analyticsHelperProvider.get();
                    target.eventChannel = (kotlinx.coroutines.channels.Channel) singleton.eventChannelProvider.get();
                    target.dialogStore = (DialogStore) singleton.dialogStoreProvider.get();
                    target.downloader = (DownloadManagerListener) singleton.downloadManagerListenerProvider.get();
                    // This and several fields below come from accessor methods on the singleton
                    // component rather than from provider fields.
                    target.viewModelProvider = singleton.viewModelProvider();
                    target.sessionStore = (SessionStore) singleton.sessionStoreProvider.get();
                    component.authRepository();
                    singleton.sessionManager();
                    target.googleCastManager = (GoogleCastManager) singleton.googleCastManagerProvider.get();
                    target.popUpPreferenceRepository = singleton.popUpPreferenceRepository();
                    // appLinkManager, oneLinkManager and pendingDeepLinkHolder use the same three
                    // providers that the scheme screen reads.
                    target.appLinkManager = (DeepLinkMatcher) singleton.deepLinkMatcherProvider.get();
                    target.purchaseRestoreManager = (InAppPurchaseHelper) singleton.inAppPurchaseHelperProvider.get();
                    target.preference = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    target.oneLinkManager = (OneLinkManager) singleton.oneLinkManagerProvider.get();
                    target.pendingDeepLinkHolder = (PendingDeepLinkHolder)
                            singleton.pendingDeepLinkHolderProvider.get();
                    AnalyticsEventCollector eventCollector = (AnalyticsEventCollector)
                            singleton.analyticsEventCollectorProvider.get();
                    target.deviceInfoProvider = singleton.deviceInfoProvider();
                    target.fragmentRouter = (FragmentRouter) singleton.fragmentRouterProvider.get();
                    target.cpuDiagnostics = (CpuDiagnostics) singleton.composeHolderProvider.get();
                    AppInfoProvider whiteListRepository = singleton.whiteListRepository();
                    // pageTracker is a new CheckWhiteListUseCase wrapped around the repository
                    // fetched on the line above.
                    target.pageTracker = new CheckWhiteListUseCase(whiteListRepository);
                    target.webViewPreloadManager = (WebViewPreloadManager)
                            singleton.webViewPreloadManagerProvider.get();
                    target.brazeInAppMessageController = (BrazeController)
                            singleton.brazeInAppMessageControllerProvider.get();
                    target.pipController = (IntroMenuHolder) singleton.introMenuHolderProvider.get();
                    // A new holder is built per injection; no provider is involved.
                    target.tabReselectHolder = new TabReselectHolder();
                    target.currentTopRouteHolder = (LifecycleOwnerHolder) singleton.lifecycleOwnerHolderProvider.get();
                    target.downloadToolTipEventHolder = (DownloadToolTipEventHolder) singleton.downloadToolTipEventHolderProvider.get();
                    // Two loader chains are built the same way and differ only in the last
                    // BoardLoader argument, 0 for the first and 1 for the second. Each chain calls
                    // layoutListenerHolder() and preferenceStoreProvider.get() again, so whether
                    // the two chains share objects depends on how those providers are scoped.
                    LayoutListenerHolder firstHolder = singleton.layoutListenerHolder();
                    PreferenceStore firstStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    // The reader takes the store plus the constant 2, and the callback wraps the
                    // reader with 12; the second chain repeats both constants.
                    PreferenceReader firstReader = new PreferenceReader(firstStore, 2);
                    ConsumeCallback firstCallback = new ConsumeCallback(firstReader, 12);
                    BillingWebBridge firstBridge = new BillingWebBridge(firstCallback);
                    BoardLoader firstLoader = new BoardLoader(firstHolder, firstBridge, 0);
                    LayoutListenerHolder secondHolder = singleton.layoutListenerHolder();
                    PreferenceStore secondStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    PreferenceReader secondReader = new PreferenceReader(secondStore, 2);
                    ConsumeCallback secondCallback = new ConsumeCallback(secondReader, 12);
                    BillingWebBridge secondBridge = new BillingWebBridge(secondCallback);
                    BoardLoader secondLoader = new BoardLoader(secondHolder, secondBridge, 1);
                    new BooleanHolder(false);
                    // Both loaders are stored on one MenuBoardLoaders object, and that object
                    // becomes menuBinding.
                    MenuBoardLoaders menuState = new MenuBoardLoaders();
                    menuState.firstLoader = firstLoader;
                    menuState.secondLoader = secondLoader;
                    target.menuBinding = menuState;
                    HackleEventTracker eventTracker = (HackleEventTracker) singleton.hackleEventTrackerProvider.get();
                    // The event tracker taken from the app-wide provider is assigned to the
                    // logoutHandler field.
                    target.logoutHandler = eventTracker;
                }
            }
            case 7 -> {
                MultiPlayerActivity target = (MultiPlayerActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    // The field reads the activity-scoped playerActivityHelperProvider, the same
                    // provider the download player case reads.
                    target.fullscreenModeManager = (FullscreenModeManager)
                            ((ActivityComponentImpl) (MultiPlayerActivity_GeneratedInjector) target.generatedComponent())
                                    .playerActivityHelperProvider.get();
                }
            }
            case 8 -> {
                MyCustomerFaqActivity target = (MyCustomerFaqActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyCustomerFaqActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // Both screen-state fields call get() on the same provider, and whether they
                    // receive one shared instance depends on that provider's scope.
                    target.faqScreenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 9 -> {
                // This screen and several below take only the insets and screen-state pair,
                // following the same pattern as the customer center case.
                MyCustomerQnaActivity target = (MyCustomerQnaActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyCustomerQnaActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 10 -> {
                // Same two fields, insets from the singleton scope and screen state from the
                // activity scope.
                MyCustomerQnaDetailActivity target = (MyCustomerQnaDetailActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyCustomerQnaDetailActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 11 -> {
                // Same two-field injection as the other customer center screens.
                MyCustomerQnaWriteActivity target = (MyCustomerQnaWriteActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyCustomerQnaWriteActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 12 -> {
                // The terms screen adds web-view support on top of the usual insets and screen
                // state: a helper, a user agent source, a header injector and a URL loader.
                MyCustomerTermsActivity target = (MyCustomerTermsActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyCustomerTermsActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.webViewHelper = component.webViewHelper();
                    target.userAgentProvider = (UserAgentSource) singleton.userAgentSourceProvider.get();
                    // The singleton component is read again from the same field, so
                    // cookieSingleton and singleton refer to the same object.
                    CoreComponent cookieSingleton = component.singletonComponent;
                    CookieManager cookieManager = (CookieManager) cookieSingleton.cookieManagerProvider.get();
                    AuthTokenPolicy tokenPolicy = cookieSingleton.authTokenPolicy();
                    // The header injector combines the app-wide cookie manager with the auth token
                    // policy, and the legacy and current web screens build the same pair for their
                    // bridge handlers.
                    target.headerInjector = new BillingWebBridge(cookieManager, tokenPolicy);
                    // The policy page's address comes from the web URL use case.
                    target.policyUrlProvider = new GetWebViewUrlUseCase();
                    // pageUrlLoader comes from providerD, the same provider that feeds the scheme
                    // screen's appInfoProvider.
                    target.pageUrlLoader = (AppInfoSource) singleton.providerD.get();
                }
            }
            case 13 -> {
                // Events screen, with the standard insets and screen-state pair.
                MyEventActivity target = (MyEventActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyEventActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 14 -> {
                // Notice screen, injected the same way as the events screen.
                MyNoticeActivity target = (MyNoticeActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyNoticeActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 15 -> {
                MyNotificationActivity target = (MyNotificationActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MyNotificationActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // Each injection gets a new Navigator2 instead of a provided one.
                    target.settingsStore = new Navigator2();
                }
            }
            case 16 -> {
                MySettingActivity target = (MySettingActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MySettingActivity_GeneratedInjector) target.generatedComponent();
                    // The settings screen takes no insets provider, unlike most other screens
                    // here.
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.settingsState = new Navigator2();
                    // The theme provider is built in place with the constant 10.
                    target.themeProvider = new ThemeProvider(10);
                    CoreComponent singleton = component.singletonComponent;
                    // Reads the static state before the analytics object is built
                    Object analyticsState = SettingAnalytics.state;
                    DownloadNavigator downloadNavigator = (DownloadNavigator) singleton.downloadNavigatorProvider.get();
                    // The analytics object wraps the download navigator taken from the app-wide
                    // component.
                    target.analytics = new SettingAnalytics(downloadNavigator);
                    target.settingsRepository = singleton.settingsRepository();
                }
            }
            case 17 -> {
                // Device settings screen, with only the insets and screen-state pair.
                MySettingDeviceActivity target = (MySettingDeviceActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MySettingDeviceActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                }
            }
            case 18 -> {
                MySettingDownloadQualityActivity target = (MySettingDownloadQualityActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MySettingDownloadQualityActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // qualityRouter comes from the singleton's useCaseWrapper() accessor.
                    target.qualityRouter = singleton.useCaseWrapper();
                }
            }
            case 19 -> {
                MySettingNotificationActivity target = (MySettingNotificationActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (MySettingNotificationActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // The notification settings screen, like the notification list, gets its own
                    // new Navigator2.
                    target.settingsStore = new Navigator2();
                }
            }
            case 20 -> {
                OnBoardingLoginActivity target = (OnBoardingLoginActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (OnBoardingLoginActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    // The login screen takes preference, auth and login collaborators in addition
                    // to the usual screen state.
                    target.preferenceStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    target.authRepository = component.authRepository();
                    target.loginUseCase = singleton.loginUseCase();
                    target.authStateManager = (AuthStateManager) singleton.authStateManager.get();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    // The permission screen also builds its navigator with the constant 24.
                    target.navigator = new Navigator(24);
                }
            }
            case 21 -> {
                OnBoardingPermissionActivity target = (OnBoardingPermissionActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (OnBoardingPermissionActivity_GeneratedInjector) target.generatedComponent();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            component.singletonComponent.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.navigator = new Navigator(24);
                    // A new LockHandle is built with 0 for each injection.
                    target.lockHandle = new LockHandle(0);
                }
            }
            case 22 -> {
                ScaleupIntroActivity target = (ScaleupIntroActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (ScaleupIntroActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.analytics = (AdRepository) singleton.adRepositoryProvider.get();
                    target.eventCollector = (AnalyticsEventCollector) singleton.analyticsEventCollectorProvider.get();
                    ScreenCodeRepository screenCodeRepository = singleton.screenCodeRepository();
                    // The screen code use case is built here around the repository the singleton
                    // component returns.
                    target.getScreenCodeUseCase = new GetScreenCodeUseCase(screenCodeRepository);
                    CheckWhiteListUseCase whiteListUseCase = singleton.checkWhiteListUseCase();
                    UseCaseWrapper wrapper = new UseCaseWrapper(whiteListUseCase, 0);
                    PreferenceStore preferenceStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    PreferenceReader reader = new PreferenceReader(preferenceStore, 1);
                    // introNavigator combines the whitelist use case, wrapped with 0, and a
                    // preference reader built with 1 (the main screen's readers use 2) into a
                    // LayoutListenerHolder built with 7.
                    target.introNavigator = new LayoutListenerHolder(7, wrapper, reader);
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                }
            }
            case 23 -> {
                ScaleupSchemeActivity target = (ScaleupSchemeActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (ScaleupSchemeActivity_GeneratedInjector) target.generatedComponent();
                    // Screen state is set before the singleton component is read, but the
                    // assignments do not depend on each other's order.
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    CoreComponent singleton = component.singletonComponent;
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.appInfoProvider = (AppInfoSource) singleton.providerD.get();
                    target.authStateManager = (AuthStateManager) singleton.authStateManager.get();
                    target.accountRepository = singleton.accountRepository();
                    target.eventCollector = (AnalyticsEventCollector) singleton.analyticsEventCollectorProvider.get();
                    target.preference = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    target.schemeNavigator = (SchemeNavigator) singleton.schemeNavigatorProvider.get();
                    // The ScreenDependencies instance from its provider is stored as
                    // schemeAppConfig.
                    target.schemeAppConfig = (ScreenDependencies) singleton.screenDependenciesProvider.get();
                    target.appLinkManager = (DeepLinkMatcher) singleton.deepLinkMatcherProvider.get();
                    target.oneLinkManager = (OneLinkManager) singleton.oneLinkManagerProvider.get();
                    target.pendingDeepLinkHolder = (PendingDeepLinkHolder)
                            singleton.pendingDeepLinkHolderProvider.get();
                }
            }
            case 24 -> {
                ScaleupWebActivity target = (ScaleupWebActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (ScaleupWebActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.preferenceStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    target.appsFlyerSource = (AppsFlyerSource) singleton.appsFlyerSourceProvider.get();
                    CoreComponent cookieSingleton = component.singletonComponent;
                    CookieManager cookieManager = (CookieManager) cookieSingleton.cookieManagerProvider.get();
                    AuthTokenPolicy tokenPolicy = cookieSingleton.authTokenPolicy();
                    // The bridge handler gets the same cookie manager and token policy pairing as
                    // the terms screen's header injector.
                    target.webBridgeActionHandler = new BillingWebBridge(cookieManager, tokenPolicy);
                    target.accountRepository = singleton.accountRepository();
                    target.webStateHolder = component.webStateHolder();
                    // A new JavaScript manager is created for each activity instead of being
                    // shared through a provider.
                    target.javascriptManager = new WebViewJavascriptManager();
                    target.webSettings = singleton.webSettings();
                    target.webRepository = (WebRepository) singleton.webRepositoryProvider.get();
                    AppDataManager profileImageRepository = singleton.profileImageRepository();
                    // The profile image fetcher wraps the singleton's profile image repository
                    // with the constant 1.
                    target.profileImageFetcher = new ProfileImageFetcher(profileImageRepository, 1);
                    target.windowInsetsStateProvider = (WindowInsetsStateProvider)
                            singleton.windowInsetsStateProviderProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.modalFlowManager = (ModalFlowManager) singleton.modalFlowManagerProvider.get();
                    target.authStateManager = (AuthStateManager) singleton.authStateManager.get();
                    target.hostNavigator = singleton.hostNavigator();
                    // The profile use case is built around the data source that
                    // profileDataSource() returns.
                    target.getProfileUseCase = new GetProfileInfoUseCase(singleton.profileDataSource());
                }
            }
            case 25 -> {
                TvQrLoginTrampolineActivity target = (TvQrLoginTrampolineActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    // Only the scheme navigator is needed, so the whole lookup is one chained
                    // expression.
                    target.schemeNavigator = (SchemeNavigator)
                            ((ActivityComponentImpl) (TvQrLoginTrampolineActivity_GeneratedInjector) target.generatedComponent())
                                    .singletonComponent.schemeNavigatorProvider.get();
                }
            }
            default -> {
                // Any kind not matched above lands here, so a wrong kind paired with a non-web
                // activity fails at this cast.
                TvingWebActivity target = (TvingWebActivity) activity;
                if (!target.injected) {
                    target.injected = true;
                    ActivityComponentImpl component =
                            (ActivityComponentImpl) (TvingWebActivity_GeneratedInjector) target.generatedComponent();
                    CoreComponent singleton = component.singletonComponent;
                    target.preferenceStore = (PreferenceStore) singleton.preferenceStoreProvider.get();
                    target.hostNavigator = singleton.hostNavigator();
                    singleton.accountRepository();
                    target.javascriptManager = new WebViewJavascriptManager();
                    target.modalFlowStack = (ModalFlowManager) singleton.modalFlowManagerProvider.get();
                    target.screenStateProvider = (ScreenStateProvider) component.screenStateProviderProvider.get();
                    target.webStateHolder = component.webStateHolder();
                    // Navigation and bridge holders are created fresh for each activity.
                    target.webNavigationHolder = new WebNavigationHolder();
                    target.bridgeHolder = new BridgeHolder();
                    target.webBridgeActionHandler = new BillingWebBridge(
                            (CookieManager) singleton.cookieManagerProvider.get(), singleton.authTokenPolicy());
                    // webBridgeModules is called last and receives both the target and the
                    // singleton component, so it gets the activity after every other field above
                    // has been assigned.
                    target.webBridgeModules = WebBridgeModulesKt.webBridgeModules(target, singleton);
                }
            }
        }
    }
}
