package unnamed

/**
 * An open source over a [backend] (AnalyticsEvent.createSource, kind 2). The okio SourceAdapter of
 * the same name is a library copy that stays out of the build.
 */
class BackendSource(@JvmField val backend: SourceBackend, @JvmField val kind: Int) : SourceHandle
