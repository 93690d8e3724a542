package unnamed

import com.ralromex.core.data.remote.source.contentInfo.ContentInfoRemoteDataSource
import com.ralromex.core.data.remote.source.service.ContentInfoApiService
import java.io.IOException

/** Content info from the legacy content API, run on the API runner (ContentRequestCoroutine kind 1). */
class ContentInfoRemoteDataSourceImpl(
    private val apiCallRunner: ApiCallRunner,
    val contentInfoApiService: ContentInfoApiService,
) : ContentInfoRemoteDataSource {
    override suspend fun getContentInfo(
        contentCode: String,
        screenCode: String,
        osCode: String,
        networkCode: String,
        teleCode: String,
        apiKey: String,
        deviceId: String,
    ): ContentInfoResponse {
        val response = apiCallRunner.execute<LegacyResponse<ContentInfoResponse>>(
            ContentRequestCoroutine(this, contentCode, screenCode, osCode, networkCode, teleCode, apiKey, deviceId, 1)
        )
        // A legacy reply whose header status is not 200, or that has no body, is a failure.
        if (!response.isSuccessful) throw IOException("content info failed: ${response.header?.status} ${response.header?.message}")
        return response.body ?: throw IOException("content info answered no body")
    }
}
