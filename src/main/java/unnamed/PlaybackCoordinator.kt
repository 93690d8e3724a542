package unnamed

/** The player's parts (the fragment component's binding 5, the player's playback coordinator): media setup, ads, views, preloads, audio focus, the log collector and the dispatchers. */
class PlaybackCoordinator(
    @JvmField val mediaSetup: Dispatcher2,
    @JvmField val adManager: PlayerConfig2,
    @JvmField val viewManager: PlayerViewManager,
    @JvmField val preloadManager: PreloadManager,
    @JvmField val audioFocusManager: AudioFocusManager,
    @JvmField val analyticsCollector: AnalyticsCollector,
    @JvmField val dispatchers: DispatcherProvider,
)
