/*
 * Each fetch wraps one service request in a suspending lambda and hands it to the API runner. It
 * then unwraps the reply or throws an IOException. The two list calls check only for a missing
 * result. The similar-programs call checks its success flag first and then its body.
 */
package unnamed

import com.ralromex.core.data.remote.source.model.vod.VodClipResponse
import com.ralromex.core.data.remote.source.model.vod.VodRecommendSimilarResponse
import com.ralromex.core.data.remote.source.model.vod.VodShortsResponse
import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import com.ralromex.core.data.remote.source.service.VodApiService
import java.io.IOException

/**
 * The VOD screen's lists (ProviderFactory3 binding 243): shorts and clips from the BFF VOD API, similar
 * programs from the legacy content API, each call run on the API runner. A reply without data, or a
 * legacy reply whose header status is not 200, is a failure.
 */
class VodRemoteDataSource(
    private val apiCallRunner: ApiCallRunner,
    private val vodApiService: VodApiService,
    private val contentDetailApiService: ContentDetailApiService,
) : com.ralromex.core.data.remote.source.vod.VodRemoteDataSource {
    override suspend fun fetchShortsList(
        programCode: String,
        pageNo: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
    ): VodShortsResponse {
        // The request waits inside a lambda, so nothing is sent until the runner's execute calls
        // it.
        val call: suspend () -> TvingResponse<VodShortsResponse> = {
            vodApiService.requestShortsList(programCode, pageNo, pageSize, screenCode, osCode)
        }
        val response = apiCallRunner.execute<TvingResponse<VodShortsResponse>>(call)
        // A null result becomes an IOException whose message carries the reply's code and message.
        // The caller then gets a failure rather than a value.
        return response.result ?: throw IOException("shorts list answered no data: ${response.code} ${response.message}")
    }

    override suspend fun fetchClipList(programCode: String, pageNo: Int, pageSize: Int, pagingCode: String): VodClipResponse {
        val call: suspend () -> TvingResponse<VodClipResponse> = {
            vodApiService.requestClipList(programCode, pageNo, pageSize, pagingCode)
        }
        val response = apiCallRunner.execute<TvingResponse<VodClipResponse>>(call)
        // Same rule as the shorts list: no result means no return value.
        return response.result ?: throw IOException("clip list answered no data: ${response.code} ${response.message}")
    }

    override suspend fun fetchRecommendSimilarList(
        programCode: String,
        pageSize: Int,
        apiKey: String,
        screenCode: String,
        osCode: String,
    ): VodRecommendSimilarResponse {
        val call: suspend () -> LegacyResponse<VodRecommendSimilarResponse> = {
            contentDetailApiService.fetchRecommendSimilarProgram(programCode, pageSize, apiKey, screenCode, osCode)
        }
        val response = apiCallRunner.execute<LegacyResponse<VodRecommendSimilarResponse>>(call)
        // A reply that is not successful fails here even when it has a body. The header is read
        // null-safely to build the message.
        if (!response.isSuccessful) throw IOException("similar programs failed: ${response.header?.status} ${response.header?.message}")
        // A successful reply with no body still fails.
        return response.body ?: throw IOException("similar programs answered no body")
    }
}
