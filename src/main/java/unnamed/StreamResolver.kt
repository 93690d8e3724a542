package unnamed

/**
 * Resolves the stream a player plays. It has two kinds, as its two builders give it: the player
 * module's (the content repository, the cast controller, the playback history and the version
 * cache, with the kind passed as given) and the app's (the remote and cached stream sources and the
 * stream event source, kind 0).
 */
class StreamResolver private constructor(
    @JvmField val kind: Int,
    @JvmField val contentRepository: ContentRepository?,
    @JvmField val castController: CastPlaybackController?,
    @JvmField val history: PlaybackHistory?,
    @JvmField val versionCache: VersionCache?,
    @JvmField val remoteSource: RemoteStreamSource?,
    @JvmField val cachedSource: CachedStreamSource?,
    @JvmField val eventSource: StreamEventSource?,
) {
    constructor(
        contentRepository: ContentRepository,
        castController: CastPlaybackController,
        history: PlaybackHistory,
        versionCache: VersionCache,
        kind: Int,
    ) : this(kind, contentRepository, castController, history, versionCache, null, null, null)

    constructor(
        remoteSource: RemoteStreamSource,
        cachedSource: CachedStreamSource,
        eventSource: StreamEventSource,
    ) : this(0, null, null, null, null, remoteSource, cachedSource, eventSource)
}

/** The history of played content that the player module's resolver reads (built by the app component). */
interface PlaybackHistory

/** Where the app's resolver loads stream info from the server (ProviderFactory3 case 63 builds it). */
class RemoteStreamSource(
    @JvmField val serverConfig: ServerConfig,
    @JvmField val streamRequestFactory: StreamRequestFactory,
    @JvmField val streamUrlSigner: StreamUrlSigner,
)

/** Where the app's resolver keeps stream info already loaded (ProviderFactory3 case 71 builds it). */
class CachedStreamSource(
    @JvmField val applicationScope: kotlinx.coroutines.CoroutineScope,
    @JvmField val appEnvironment: DeviceInfo,
    @JvmField val streamCache: StreamCache,
)

/** The stream events (start, end, errors) the app's resolver reports to (ProviderFactory3 case 73 builds it). */
class StreamEventSource(
    @JvmField val connectivityObserver: ConnectivityObserver,
    @JvmField val eventLogger: PlayerEventLogger,
)
