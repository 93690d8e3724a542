package unnamed

import com.ralromex.core.data.remote.source.PlayRemoteDataSource
import com.ralromex.core.data.remote.source.service.PlayService

/** The playback screen's calls to the legacy media API (DI case 203), run by [apiCallRunner]. */
class PlayRemoteDataSourceImpl(
    private val apiCallRunner: ApiCallRunner,
    private val playService: PlayService
) : PlayRemoteDataSource {
    override suspend fun getEpisodeList(
        programCode: String,
        pageSize: Int,
        pageNo: Int,
        order: String,
        osCode: String,
        screenCode: String,
        apiKey: String,
    ): PlayEpisodeListResponse {
        val response = apiCallRunner.execute<LegacyResponse<EpisodeListResponse>>(suspend {
            playService.getEpisodeList(
                programCode = programCode, order = order, pageSize = pageSize, pageNo = pageNo,
                screenCode = screenCode, osCode = osCode, apiKey = apiKey
            )
        })
        return PlayEpisodeListResponse.from(response.body)
    }

    /** The service's live list takes no media code; it is ordered by rating, as the other channel list call. */
    override suspend fun getChannelList(
        mediaCode: String,
        pageSize: Int,
        pageNo: Int,
        osCode: String,
        screenCode: String,
        apiKey: String,
    ): Any = apiCallRunner.execute<LegacyResponse<Any>>(suspend {
        playService.getChannelList(
            pageSize = pageSize, pageNo = pageNo, order = "rating",
            screenCode = screenCode, osCode = osCode, apiKey = apiKey
        )
    })
}
