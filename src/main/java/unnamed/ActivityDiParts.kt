// The activity-scoped bindings of SwitchingProvider kind 0 (ids 0-5) and the app-scoped parts they take
// (CoreComponent's permissionManager ... sessionManager). Nothing in the app reads a member of these
// yet: each holds what its binding hands it, in that order.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build

/**
 * What the app tells its servers and ad requests about itself, from the device and the app's package:
 * the package name as service and product id, the OS release, the device model, the device id and the
 * app's version name; the default stream is used when the developer setting asks for it.
 */
class DeviceAppInfo(@JvmField val device: DeviceInfo, @JvmField val preferences: PreferenceStore) : AppInfo(device) {
    override val context: Context get() = device.context
    override val serviceId: String get() = context.packageName
    override val release: String get() = Build.VERSION.RELEASE
    override val deviceModel: String get() = Build.MODEL

    override fun deviceId(): String = device.getDeviceId()
    override fun appVersion(): String = device.getVersionName()
    override fun productId(): String = context.packageName
    override fun useDefaultStream(): Boolean = preferences.getBoolean("PREF_DEVELOPER_DEFAULT_STREAM", false)
}

/** The activity the result requests are made from (activity binding 1). */
class ActivityResultHelper(@JvmField val activity: Activity)

/** Asks for runtime permissions from the activity, through its result helper (activity binding 0). */
class PermissionRequester(@JvmField val activity: Activity, @JvmField val resultHelper: ActivityResultHelper)

/** The app's permission state (CoreComponent.permissionManager). */
class PermissionManager(@JvmField val context: Context)

/** The app's location state (CoreComponent.locationTracker). */
class LocationTracker(@JvmField val context: Context)

/** The installed app's info, read from its context. */
class AppInfoReader(@JvmField val context: Context)

/** The launcher badge (CoreComponent.badgeManager). */
class BadgeManager(@JvmField val context: Context)

/** Opens the app's screens from the activity (ActivityComponentImpl.activityNavigator). */
class ActivityNavigator(@JvmField val activity: Activity)

/** The deep link received last (CoreComponent.deepLinkStore). */
class DeepLinkStore(@JvmField val context: Context)

/** Reads deep links (CoreComponent.deepLinkParser). */
class DeepLinkParser(@JvmField val context: Context)

/** The device's push token, in the preferences (CoreComponent.pushTokenStore). */
class PushTokenStore(@JvmField val preferences: PreferenceStore)

/** The install attribution (CoreComponent.attributionTracker). */
class AttributionTracker(@JvmField val context: Context)

/** The engagement messages' tracker (CoreComponent.engagementTracker). */
class EngagementTracker(@JvmField val context: Context)

/** The in-app messages (CoreComponent.inAppMessageManager). */
class InAppMessageManager(@JvmField val context: Context)

/** The app update check (CoreComponent.updateChecker). */
class UpdateChecker(@JvmField val context: Context)

/** The purchases (CoreComponent.purchaseManager). */
class PurchaseManager(@JvmField val context: Context)

/** The actions waiting for the main screen (CoreComponent.pendingActionStore). */
class PendingActionStore(@JvmField val context: Context)

/** The in-app review (CoreComponent.reviewManager). */
class ReviewManager(@JvmField val context: Context)

/** The session's state (CoreComponent.sessionManager). */
class SessionManager(@JvmField val context: Context)

/** The main screen's controller (activity binding 2). */
class MainController(
    @JvmField val context: Context,
    @JvmField val permissionManager: PermissionManager,
    @JvmField val locationTracker: LocationTracker,
    @JvmField val authRepository: AuthRepository,
    @JvmField val appInfo: AppInfo,
    @JvmField val appInfoReader: AppInfoReader,
    @JvmField val badgeManager: BadgeManager,
    @JvmField val navigator: ActivityNavigator,
    @JvmField val deepLinkStore: DeepLinkStore,
    @JvmField val deepLinkHandler: DeepLinkHandler,
    @JvmField val deepLinkParser: DeepLinkParser,
    @JvmField val pushTokenStore: PushTokenStore,
    @JvmField val pushHandler: PushHandler,
    @JvmField val attributionTracker: AttributionTracker,
    @JvmField val engagementTracker: EngagementTracker,
    @JvmField val inAppMessageManager: InAppMessageManager,
    @JvmField val updateChecker: UpdateChecker,
)

/** Handles the activity's deep links (activity binding 3; kind 0). */
class DeepLinkHandler(
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val castPlaybackController: CastPlaybackController,
    @JvmField val purchaseManager: PurchaseManager,
    @JvmField val pendingActionHandler: PendingActionHandler,
    @JvmField val kind: Int,
)

/** Runs the actions waiting for the main screen (activity binding 4). */
class PendingActionHandler(
    @JvmField val store: PendingActionStore,
    @JvmField val activityTracker: ActivityTracker,
    @JvmField val sessionInfo: DiTypes.SessionInfo,
    @JvmField val permissionManager: PermissionManager,
)

/** Handles the pushes the activity receives (activity binding 5). */
class PushHandler(
    @JvmField val engagementTracker: EngagementTracker,
    @JvmField val dialogManager: DialogManager,
    @JvmField val networkStateProvider: NetworkStateProvider,
    @JvmField val reviewManager: ReviewManager,
    @JvmField val sessionManager: SessionManager,
)

/** The downloads' licences (CoreComponent.licenseStore), that the movie, VOD and player helper view models' schedulers hold. */
class LicenseStore(@JvmField val context: Context)

/** The app's notifications (CoreComponent.notificationRepository), that the player helper's logger and delegate hold. */
class NotificationRepository(@JvmField val context: Context)

/** The ads (CoreComponent.adManager): whether an ad is showing over the player now. */
class AdManager(@JvmField val context: Context) {
    @JvmField val isVisible = kotlinx.coroutines.flow.MutableStateFlow(false)
}

/** The purchasable products (CoreComponent.productStore), that the pre-release screen's bridge holds. */
class ProductStore(@JvmField val context: Context)

/** The membership messages (CoreComponent.messageCenter). */
class MessageCenter(@JvmField val context: Context)

/** The media URL cache (CoreComponent.mediaCache). */
class MediaCache(@JvmField val context: Context)

/** The short-drama feed's analytics (CoreComponent.shortDramaTagStore), that the short-drama controller takes. */
class ShortDramaTagStore(@JvmField val collector: AnalyticsEventCollector) : ShortDramaEventTracker {
    /** As the short-drama special feed's tracker (SwitchingProvider case 55): the event goes to the analytics collector. */
    override fun track(event: TrackingEvent, selection: SelectedCategory?, isSignedIn: Boolean) = collector.track(event)
}

/** The shorts feed's analytics (CoreComponent.shortDramaSeasonStore), that the shorts view model takes. */
class ShortDramaSeasonStore(@JvmField val collector: AnalyticsEventCollector) {
    /** Where the shorts view model sends its events (share clicks): the analytics tracker over the collector. */
    val dispatcher: AnalyticsTracker = AnalyticsTracker(collector)
}

/**
 * The sports page's continuous clip play state (SwitchingProvider cases 59 and 67), over the page menu
 * formatter: continuous play is on until the page turns it off.
 */
class ProgramSource(@JvmField val menuFormatter: MenuFormatter) : ClipPlayStateProvider {
    override val repository: ContinuousPlayRepository = ClipContinuousPlay
}

/** Reads the push and player settings (SwitchingProvider cases 37 and 44). */
class PlayerSettingReader(@JvmField val settings: PlayerSettings)

/** The player's components (CoreComponent.playerComponentManager()): the player settings they read. */
class PlayerComponentManager(@JvmField val settings: PlayerSettings)

/** The scheme screen's view state (ScreenDependencies.viewState); nothing reads a member of it yet. */
class ScreenViewState

/** The subscriptions (CoreComponent.subscriptionManager), that the queue holder takes. */
class SubscriptionManager(@JvmField val context: Context)
