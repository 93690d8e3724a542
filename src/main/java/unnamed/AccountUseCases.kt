package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The signed-in user's stores (CoreComponent.userRepository()): the preferences through adapter
 * kind 13, the analytics collector that tags events with the user, and the per-user download settings.
 */
class UserRepository(
    @JvmField val preferences: PreferenceAdapter,
    @JvmField val accountStore: AnalyticsEventCollector,
    @JvmField val userCache: DownloadSettings,
) {
    /** The user infos the app has read, by user id. */
    val infos = kotlinx.coroutines.flow.MutableStateFlow<Map<String, Any?>>(emptyMap())

    fun put(userId: String, info: Any?) {
        infos.value = infos.value + (userId to info)
    }

    /** The info of [userId] as it changes (SuspendTaskRunner's last case). */
    fun observe(userId: String): kotlinx.coroutines.flow.Flow<Any?> =
        infos.map { it[userId] }.distinctUntilChanged()
}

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

/**
 * The profile repository (binding 128): the user's stores, the token refresher, the content
 * repository, the request parameters over the basic auth headers (kind 14), the account sync and
 * the session store.
 */
class ProfileRepository(
    @JvmField val userRepository: UserRepository,
    @JvmField val tokenRefresher: TokenRefresher,
    @JvmField val contentRepository: ContentRepository,
    @JvmField val requestParameters: RequestParameters,
    @JvmField val accountSync: AccountSync,
    @JvmField val sessionStore: SessionStore,
)
