package unnamed

/** What one fetch of a remote list gives back. */
interface FetchResult
