/*
 * Wraps three VOD remote-source list calls so that each runs on the injected I/O dispatcher and
 * hands back a Result instead of throwing.
 */
package unnamed

import kotlinx.coroutines.withContext
import com.ralromex.core.data.remote.source.model.vod.VodClipResponse
import com.ralromex.core.data.remote.source.model.vod.VodRecommendSimilarResponse
import com.ralromex.core.data.remote.source.model.vod.VodShortsResponse
import com.ralromex.core.data.remote.source.vod.VodRemoteDataSource as VodRemoteSource

/** The VOD lists (shorts, clips, similar programs) of the VOD remote source, run on the I/O dispatcher (SwitchingProvider case 42). */
class ServiceFactory(@JvmField val dispatchers: DispatcherProvider, @JvmField val source: VodRemoteSource) {
    /**
     * Arguments pass through unchanged; any exception from the source, such as a network or
     * parsing error, comes back as Result.failure.
     */
    suspend fun shorts(programCode: String, pageNo: Int, pageSize: Int, screenCode: String, osCode: String): Result<VodShortsResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchShortsList(programCode, pageNo, pageSize, screenCode, osCode) } }

    /**
     * Unlike shorts and similar, clips takes a paging code and no screen or OS code.
     */
    suspend fun clips(programCode: String, pageNo: Int, pageSize: Int, pagingCode: String): Result<VodClipResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchClipList(programCode, pageNo, pageSize, pagingCode) } }

    /**
     * Here pageSize precedes the api key, screen and OS codes; misplaced String arguments would
     * still compile.
     */
    suspend fun similar(programCode: String, pageSize: Int, apiKey: String, screenCode: String, osCode: String): Result<VodRecommendSimilarResponse> =
        withContext(dispatchers.io) { runCatching { source.fetchRecommendSimilarList(programCode, pageSize, apiKey, screenCode, osCode) } }
}
