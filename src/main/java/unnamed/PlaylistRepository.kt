package unnamed

/** Loads a playlist by key (DelegatingWrapper kind 8). */
interface PlaylistRepository {
    suspend fun load(key: String): Any?
}
