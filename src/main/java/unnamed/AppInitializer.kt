package unnamed

/** The startup's work: crash reporting, login checks, the sync tasks, logout, the network log, ad config, settings and the request interceptor. */
class AppInitializer(
    @JvmField val crashReporter: CrashReporter,
    @JvmField val loginStatusChecker: LoginStatusChecker,
    @JvmField val dependencySync: SyncTask,
    @JvmField val logoutHandler: LogoutHandler,
    @JvmField val requestContextSync: SyncTask,
    @JvmField val userAgentSync: SyncTask,
    @JvmField val preferencesSync: SyncTask,
    @JvmField val networkLogger: NetworkLoggingInterceptor,
    @JvmField val adConfigLoader: AdConfigLoader,
    @JvmField val settings: AppSettings,
    @JvmField val requestInterceptor: RequestInterceptor,
)
