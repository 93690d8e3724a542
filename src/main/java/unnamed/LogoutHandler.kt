package unnamed

/** Clears the session on logout. */
class LogoutHandler(@JvmField val settings: AppSettings, @JvmField val loginStateProvider: LoginStateProvider)
