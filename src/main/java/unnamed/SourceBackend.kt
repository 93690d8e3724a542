package unnamed

/** The backend that a source reads from. */
interface SourceBackend
