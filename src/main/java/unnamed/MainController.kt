package unnamed

import android.content.Context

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
