package unnamed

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
