package unnamed

/** What [OfflineDetector.fetch] returns. */
interface CachedSnapshot
