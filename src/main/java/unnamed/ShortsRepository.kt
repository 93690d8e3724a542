package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.google.gson.Gson

/**
 * The shorts screens' repository: the remote calls, the API error handler, the stored preferences
 * and the feed loader that a chain group's feed pages come through as the shorts feed's do.
 */
class ShortsRepository(
    val dataSource: ShortsRemoteDataSource,
    val apiErrorHandler: StoreHolder,
    val preferenceStore: PreferenceStore,
    val feedSource: CastPlaybackController,
) {
    private val gson = Gson()

    /** Reads a feed's "authGate" map as an AuthGate; null when there is none or it can't be read. */
    fun resolveAuthGate(info: Map<*, *>?): AuthGate? {
        if (info == null) return null
        return runCatching { gson.fromJson(gson.toJsonTree(info), AuthGateResponse::class.java)?.toAuthGate() }.getOrNull()
    }

    /** A chain group's feed page at its [url] (the group's apiUrl): loading, then the feed or the error. */
    fun fetchChainFeed(url: String): kotlinx.coroutines.flow.Flow<Resource> = feedSource.getShortsFeed(url)
}
