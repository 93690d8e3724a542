package unnamed

/** The stream events (start, end, errors) the app's resolver reports to (ProviderFactory3 case 73 builds it). */
class StreamEventSource(
    @JvmField val connectivityObserver: ConnectivityObserver,
    @JvmField val eventLogger: PlayerEventLogger,
)
