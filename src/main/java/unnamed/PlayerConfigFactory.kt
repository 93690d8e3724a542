package unnamed

import android.content.Context

/** The player's configuration sources: streams, device state, the event logger, the capture guard and the dispatchers. */
class PlayerConfigFactory(
    @JvmField val context: Context,
    @JvmField val streamSource: CachedStreamSource,
    @JvmField val deviceState: DeviceStateReporter,
    @JvmField val eventLogger: PlayerEventLogger,
    @JvmField val captureGuard: ScreenCaptureGuard,
    @JvmField val dispatchers: DispatcherConfig,
)
