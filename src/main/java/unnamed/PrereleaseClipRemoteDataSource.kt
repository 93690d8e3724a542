package unnamed

import com.ralromex.core.data.remote.source.prerelease.PrereleaseRemoteDataSource
import com.ralromex.core.data.remote.source.service.PrereleaseClipListApiService
import java.io.IOException

/** The pre-release clip list: its API service and the runner its calls go through (DI case 249). */
class PrereleaseClipRemoteDataSource(val apiCallRunner: ApiCallRunner, val service: PrereleaseClipListApiService) : PrereleaseRemoteDataSource {
    /** One page of the clips (of [mediaCode], or all when null) (the clip list call). */
    override suspend fun getPrereleaseClipInfoList(
        mediaCode: String?,
        pageOffset: Int,
        pageSize: Int,
        screenCode: String,
        osCode: String,
        networkCode: String,
        teleCode: String,
        apiKey: String,
        deviceId: String,
    ): List<PrereleaseClipAndVodInfoResponse> {
        val call: suspend () -> LegacyResponse<ClipInfoListResponse> = {
            service.getClipInfoList(mediaCode.orEmpty(), screenCode, osCode, networkCode, teleCode, apiKey, deviceId, pageOffset, pageSize)
        }
        val response = apiCallRunner.execute<LegacyResponse<ClipInfoListResponse>>(call)
        // A legacy reply whose header status is not 200 is a failure; a reply without clips is an empty page.
        if (!response.isSuccessful) throw IOException("prerelease clips failed: ${response.header?.status} ${response.header?.message}")
        return response.body?.result.orEmpty()
    }
}
