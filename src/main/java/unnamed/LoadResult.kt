package unnamed

/** Outcome of a content load: a success or a failure. */
interface LoadResult
