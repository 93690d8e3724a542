package unnamed

/** An open source that [HostSourceFactory.createSource] hands out. */
interface SourceHandle
