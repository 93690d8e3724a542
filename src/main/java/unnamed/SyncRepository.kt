package unnamed

/** Syncs an entry by id (DelegatingWrapper kind 11). */
interface SyncRepository {
    suspend fun sync(index: Long): Any?
}
