package unnamed

/** The profile's local parts: preferences, the analytics trackers, the Braze auth, AppsFlyer, push and the build config. */
class ProfileManager(
    @JvmField val preferences: PreferenceStore,
    @JvmField val analytics: AnalyticsEventCollector,
    @JvmField val hackle: HackleEventTracker,
    @JvmField val brazeAuth: BrazeAuthRepository,
    @JvmField val appsFlyer: AppsFlyerConfig,
    @JvmField val pushManager: DefaultPushManager,
    @JvmField val buildConfig: DefaultBuildConfigProvider,
)
