package unnamed

/** The completion log, the state holder and the optional analytics of finished and failed downloads. */
class DownloadSystemDeps(
    val statsReporter: PlaybackStatsReporter,
    val liveStatusRepository: LiveStatusRepository,
    val playbackAnalytics: PlaybackAnalytics,
    /** The completion log: the app component's analytics collector (over the log API). */
    val analyticsCollector: AnalyticsCollector,
) {
    val stateHolder: StateHolder = androidx.compose.runtime.mutableStateOf<Any?>(null)

    /** Finished and failed downloads go to the app's analytics destinations. */
    val analyticsHelper: AnalyticsCollectorHelper? = object : AnalyticsCollectorHelper {
        override fun onDownloadCompleted(content: DownloadContent) = playbackAnalytics.analyticsEventCollector.track(content)

        override fun onDownloadFailed(content: DownloadContent, reason: String) =
            playbackAnalytics.analyticsEventCollector.track(DownloadFailedEvent(content, reason))
    }
}
