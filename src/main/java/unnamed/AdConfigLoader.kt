package unnamed

/** Loads the ad configuration, refreshing the token when needed. */
class AdConfigLoader(@JvmField val errorMapper: ErrorMapper, @JvmField val tokenRefresher: AuthTokenRefresher)
