package unnamed

import android.content.Context

/** The player feature's parts: the configuration, playback reports, live status, ads and the quality logger; or the app's stores. */
class FeatureModule private constructor(@JvmField val parts: List<Any?>) {
    constructor(
        configFactory: PlayerConfigFactory,
        statsReporter: PlaybackStatsReporter,
        liveStatus: DefaultLiveStatusRepository,
        adTracker: AdTracker,
        eventLogger: PlayerEventLogger,
    ) : this(listOf(configFactory, statsReporter, liveStatus, adTracker, eventLogger))

    constructor(context: Context, preferences: PreferenceStore, analytics: AnalyticsEventCollector, downloadSettings: DownloadSettings) :
        this(listOf(context, preferences, analytics, downloadSettings))
}

/** Holds one feature value: a feature module, or the value set afterwards. */
class FeatureHolder() {
    @JvmField var value: Any? = null

    constructor(module: FeatureModule) : this() {
        value = module
    }
}
