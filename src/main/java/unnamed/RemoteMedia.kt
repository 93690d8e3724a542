package unnamed

/** The remote media that a [MediaSessionEventManager] shows. */
interface RemoteMedia
