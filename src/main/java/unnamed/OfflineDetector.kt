package unnamed

/** Fetches the cached snapshot while offline (DelegatingWrapper kind 4). */
interface OfflineDetector {
    suspend fun fetch(): CachedSnapshot
}
