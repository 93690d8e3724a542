/*
 * Serves home, band and live screen data by forwarding each request to BandApiService through an
 * ApiCallRunner. Every call except the delete goes through safeApiCall, which unwraps the
 * TvingResponse envelope and fails when it carries no result. Some results are then mapped with
 * toResponse or toModel before they are returned. The delete call uses the runner's execute
 * directly, so its response is neither unwrapped nor checked. No state is kept between calls
 * besides the runner and the service.
 */
package unnamed

import com.ralromex.core.data.remote.source.HomeRemoteDataSource
import com.ralromex.core.data.remote.source.LiveRemoteDataSource
import com.ralromex.core.data.remote.source.home.BandRemoteDataSource
import com.ralromex.core.data.remote.source.service.BandApiService
import com.google.gson.Gson
import com.ralromex.core.domain.home.model.v3.TvingMediaCode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class HomeRemoteDataSourceImpl(
    private val dispatcher: ApiCallRunner,
    val apiService: BandApiService
) : BandRemoteDataSource,
    HomeRemoteDataSource,
    LiveRemoteDataSource {
    /**
     * The media code goes to the API as the JSON of [TvingMediaCode].
     */
    override suspend fun deleteVodLastsContent(mediaCode: TvingMediaCode) {
        // The response is typed as Any? and ignored, so it is not checked for a result the way
        // calls through safeApiCall are.
        dispatcher.execute<Any?>(suspend {
            apiService.deleteVodLastsContent(
                Gson().toJson(mediaCode).toRequestBody("application/json".toMediaType())
            )
        })
    }

    override suspend fun getPersonalizedBandList(url: String): TvingBandListResponse {
        // Returned without mapping, as the unwrapped TvingBandListResponse.
        return dispatcher.safeApiCall {
            apiService.requestMultiPersonalBand(
                url = url
            )
        }
    }

    override suspend fun getLiveFocusContent(url: String): List<TvingContent> {
        // Only the items list of the converted response is returned; anything else it holds is
        // dropped.
        return dispatcher.safeApiCall {
            apiService.requestLiveFocusContent(
                url = url
            )
        }.toResponse().items
    }

    /**
     * The URL, screen and OS codes are passed on unchanged and unchecked.
     */
    override suspend fun fetchMoreBands(
        url: String,
        screenCode: String,
        osCode: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreBands(
            url = url,
            screenCode = screenCode,
            osCode = osCode
        )
    }

    /**
     * The order goes to the API as its query value.
     */
    override suspend fun fetchMoreOrderedContents(
        url: String,
        order: ContentOrder,
        screenCode: String,
        osCode: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreOrderedContents(
            url = url,
            order = order.value,
            screenCode = screenCode,
            osCode = osCode
        )
    }

    override suspend fun fetchMoreRollingBanner(
        screenCode: String,
        osCode: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreRollingBanner(
            screenCode = screenCode,
            osCode = osCode
        )
    }

    override suspend fun getHomeListV3(
        path: String,
        screenCode: String,
        osCode: String,
        currentPage: Int,
        itemsPerPage: Int
    ) = dispatcher.safeApiCall {
        // currentPage and itemsPerPage are sent as pageNo and pageSize with no range check, so
        // zero or negative values reach the server as given.
        apiService.requestHomeDataV3(
            path = path,
            screenCode = screenCode,
            osCode = osCode,
            pageNo = currentPage,
            pageSize = itemsPerPage
        )
    }

    override suspend fun getOutStreamAdBand(
        url: String,
        screenCode: String,
        osCode: String
    ): OutStreamAdVo {
        return dispatcher.safeApiCall {
            // The unwrapped ad band is mapped to OutStreamAdVo, so callers never see the API type.
            apiService.requestOutStreamAdBand(
                url = url,
                screenCode = screenCode,
                osCode = osCode
            )
        }.toModel()
    }

    override suspend fun fetchLiveBand(
        url: String,
        bandType: String,
        screenCode: String,
        osCode: String
    ) = dispatcher.safeApiCall {
        apiService.fetchLiveBand(
            url = url,
            bandType = bandType,
            screenCode = screenCode,
            osCode = osCode
        )
    }

    override suspend fun fetchMoreContentsMore(
        url: String,
        screenCode: String,
        osCode: String
    ): ContentsMoreResponse {
        // The result is turned into a content list page here, so callers get a
        // ContentsMoreResponse, not the raw API type.
        return dispatcher.safeApiCall {
            apiService.fetchMoreContentsMore(url = url, screenCode = screenCode, osCode = osCode)
        }.toResponse()
    }

    override suspend fun getPersonalizedBand(
        url: String
    ): List<TvingContent> {
        return dispatcher.safeApiCall {
            // Same unwrap, convert and take-items path as getLiveFocusContent, against the
            // personal band endpoint.
            apiService.requestPersonalBand(
                url = url
            )
        }.toResponse().items
    }
}

/** Runs a call on the runner and hands back its data; an answer without data fails with the server's code and message. */
suspend fun <T> ApiCallRunner.safeApiCall(block: suspend () -> TvingResponse<T>): T {
    val response = execute<TvingResponse<T>>(block)
    // For example, a response with a null result, code 500 and message x throws
    // IllegalStateException reading "code=500, message=x"; a non-null result is returned as is.
    return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
}
