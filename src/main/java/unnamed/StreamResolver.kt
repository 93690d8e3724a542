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
