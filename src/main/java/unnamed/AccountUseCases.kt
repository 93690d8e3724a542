package unnamed

/**
 * The signed-in user's stores (CoreComponent.userRepository()): the preferences through adapter
 * kind 13, the analytics collector that tags events with the user, and the per-user download settings.
 */
class UserRepository(
    @JvmField val preferences: PreferenceAdapter,
    @JvmField val accountStore: AnalyticsEventCollector,
    @JvmField val userCache: DownloadSettings,
)

/** The profile use case (CoreComponent.profileUseCase()): the user's stores and the two event trackers. */
class ProfileUseCase(
    @JvmField val userRepository: UserRepository,
    @JvmField val analyticsEventCollector: AnalyticsEventCollector,
    @JvmField val hackleEventTracker: HackleEventTracker,
)

/** The login flow (CoreComponent.loginFlow()): the sign-in repository, the profile use case and the auth state, kind 1. */
class LoginFlow(
    @JvmField val authRepository: AuthRepository,
    @JvmField val profileUseCase: ProfileUseCase,
    @JvmField val authStateManager: AuthStateManager,
    @JvmField val kind: Int,
)
