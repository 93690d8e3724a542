package unnamed

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileLoginPasswordActivity
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileLoginPasswordActivityInjector
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileInputPasswordActivity
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileInputPasswordInjector
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfilePinLockActivity
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfilePinLockInjector
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditActivity
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileEditInjector
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileImageListActivity
import net.cj.cjhv.gs.tving.view.scaleup.profile.ProfileImageListInjector
import net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.JoinCompleteActivity
import net.cj.cjhv.gs.tving.view.scaleup.my.member.joinComplete.JoinCompleteActivityInjector

class ActivityComponentImpl(@JvmField val singletonComponent: CoreComponent, @JvmField val retainedComponent: ActivityRetainedComponentImpl, @JvmField val activity: Activity) :
    ScopedComponentImpl(), ActivityComponent, GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint, CustomerCenterActivity_GeneratedInjector, DownloadActivity_GeneratedInjector, DownloadIntentActivity_GeneratedInjector, DownloadPlayerActivity_GeneratedInjector, ExpandedControlsActivity_GeneratedInjector, MainActivity_GeneratedInjector, MultiPlayerActivity_GeneratedInjector, MyCustomerFaqActivity_GeneratedInjector, MyCustomerQnaActivity_GeneratedInjector, MyCustomerQnaDetailActivity_GeneratedInjector, MyCustomerQnaWriteActivity_GeneratedInjector, MyCustomerTermsActivity_GeneratedInjector, MyEventActivity_GeneratedInjector, MyNoticeActivity_GeneratedInjector, MyNotificationActivity_GeneratedInjector, MySettingActivity_GeneratedInjector, MySettingDeviceActivity_GeneratedInjector, MySettingDownloadQualityActivity_GeneratedInjector, MySettingNotificationActivity_GeneratedInjector, OnBoardingLoginActivity_GeneratedInjector, OnBoardingPermissionActivity_GeneratedInjector, ScaleupIntroActivity_GeneratedInjector, ScaleupSchemeActivity_GeneratedInjector, ScaleupWebActivity_GeneratedInjector, TvQrLoginTrampolineActivity_GeneratedInjector, TvingWebActivity_GeneratedInjector, Injector.HistoryEntryPoint,
    ProfilePinLockInjector, ProfileLoginPasswordActivityInjector, ProfileInputPasswordInjector, ProfileEditInjector, ProfileImageListInjector,
    JoinCompleteActivityInjector {
    private fun scoped(id: Int): ExtendedMarker = LazyScopedProvider.scoped(SwitchingProvider(singletonComponent, this, id, 0))
    @JvmField val permissionRequesterProvider = scoped(0)
    @JvmField val activityResultHelper = scoped(1)
    @JvmField val mainControllerProvider = scoped(2)
    @JvmField val deepLinkHandler = scoped(3)
    @JvmField val pendingActionHandler = scoped(4)
    @JvmField val pushHandler = scoped(5)
    @JvmField val screenStateProviderProvider = scoped(6)
    /** HiltFragment variant 1's activity service; one per activity. */
    @JvmField val activityServiceProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { ActivityService(activity) })
    @JvmField val dialogControllerProvider = scoped(7)
    @JvmField val dialogManager: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { DialogManager() })
    @JvmField val backPressHandlerProvider = scoped(8)
    @JvmField val screenRotationManagerProvider: ExtendedMarker =
        LazyScopedProvider.scoped(Provider2 { ScreenRotationManager2(activity, screenStateProviderProvider.get() as ScreenStateProvider) })
    @JvmField val playerActivityHelperProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { FullscreenModeManager(activity) })
    @JvmField val controllerHelperProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { ControllerHelper(activity) })
    /** The activity's navigator as the code detail screen (HiltComposeFragment.injector) is handed it. */
    @JvmField val inspectorProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { activityNavigator() })
    /** The player's toolbar view for this activity (DependencyProvider case 13's controller event handler drives it). */
    @JvmField val playerToolbarProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { com.ralromex.player.toolbar.PlayerToolbar(activity, null) })
    /** The player's UI state for this activity as the player module's player (DependencyProvider case 4) takes it: not playing until the player's UI asks. */
    @JvmField val playerUiStateProvider: ExtendedMarker = LazyScopedProvider.scoped(Provider2 { PlayerUiState(false) })
    /** The app's coroutine dispatchers, as the fragment component's player parts take them. */
    fun getDispatcher(): DispatcherProvider = singletonComponent.dispatcherProvider()

    /** Opens the app's screens from this activity (the main controller's navigator, SwitchingProvider kind 0 id 2). */
    fun activityNavigator() = ActivityNavigator(activity)
    fun webStateHolder() = ResourceHolder()
    /** The terms page's web view client maker, for this activity. */
    fun webViewHelper() = AppWebHelper(activity as androidx.appcompat.app.AppCompatActivity)
    fun analyticsTracker() = AnalyticsTracker(singletonComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector)
    /** The session's tokens and stored values for the customer pages' web views (FAQ answers, winners). */
    fun logHelper(): LogHelper = singletonComponent.createBasicAuthHeaders()
    /** The auth repository the main and onboarding-login activities take (the singleton's login manager; new on each call). */
    fun authRepository(): AuthRepository = singletonComponent.loginManager()

    /** The history tabs' entry point: a new navigator each time and the activity's screen state provider. */
    override fun historyNavigator() = HistoryNavigator()
    override fun screenStateProvider() = screenStateProviderProvider.get() as ScreenStateProvider

    /** The older PIN lock screen: its base's insets state and this activity's screen state. */
    override fun inject(activity: ProfilePinLockActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
    }

    /** The older account password check: its base's states and the app's preferences. */
    override fun injectProfileLoginPasswordActivity(activity: ProfileLoginPasswordActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
        activity.preference = singletonComponent.preferenceStoreProvider.get() as PreferenceStore
    }

    /** The older profile PIN input: its base's states, the app's settings and the PIN calls. */
    override fun injectActivity(activity: ProfileInputPasswordActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
        activity.preference = AppPreference(activity.applicationContext)
        activity.getUserEmailInfoUseCase = so.GetUserEmailInfoUseCase()
        activity.checkProfilePasswordUseCase = so.CheckProfilePasswordUseCase()
        activity.sendResetMailUseCase = so.SendResetMailUseCase()
        activity.resetProfilePasswordUseCase = so.ResetProfilePasswordUseCase()
    }

    /** The older profile edit screen: its base's states and the analytics sender. */
    override fun injectActivity(activity: ProfileEditActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
        activity.sendEvent = EventSenderImpl(ReactionEventSettings(kotlinx.coroutines.flow.MutableStateFlow(true)),
            javax.inject.Provider { singletonComponent.analyticsEventCollectorProvider.get() as AnalyticsEventCollector })
    }

    /** The older join-complete screen: its base's states and the app's preferences. */
    override fun injectJoinCompleteActivity(activity: JoinCompleteActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
        activity.preference = AppPreference(activity.applicationContext)
    }

    /** The older profile image choice: its base's states. */
    override fun injectActivity(activity: ProfileImageListActivity) {
        activity.windowInsetsStateProvider = singletonComponent.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        activity.screenStateProvider = screenStateProviderProvider.get() as ScreenStateProvider
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelComponentImpl.KEYS, ViewModelComponentImpl.Builder(singletonComponent))

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = AppComponentImpl.Builder(singletonComponent, this)

    class Builder(private val retained: ActivityRetainedComponentImpl) : ActivityComponentBuilder {
        private var activity: Activity? = null
        override fun activity(activity: Activity) = apply { this.activity = activity }
        override fun build(): ActivityComponent = ActivityComponentImpl(retained.singletonComponent, retained, checkNotNull(activity))
    }
}
