package unnamed

/** A request for a source. */
interface SourceRequest
