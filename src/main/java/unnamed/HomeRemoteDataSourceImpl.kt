package unnamed

import com.ralromex.core.data.remote.source.HomeRemoteDataSource
import com.ralromex.core.data.remote.source.LiveRemoteDataSource
import com.ralromex.core.data.remote.source.home.BandRemoteDataSource
import com.ralromex.core.data.remote.source.service.BandApiService
import com.ralromex.core.domain.home.model.v3.TvingMediaCode

/**
 * One class serves the band, home and live data source interfaces; every call goes through
 * safeApiCall on the given dispatcher.
 */
class HomeRemoteDataSourceImpl(
    private val dispatcher: CoreDispatcherProvider,
    private val apiService: BandApiService
) : BandRemoteDataSource,
    HomeRemoteDataSource,
    LiveRemoteDataSource {
    /**
     * The device is always sent as mobile, whatever device called.
     */
    override suspend fun deleteVodLastsContent(code: TvingMediaCode) {
        dispatcher.safeApiCall {
            apiService.deleteVodLastContent(
                device = TvingDeviceCode.MOBILE.value,
                channel = code.channelCode,
                program = code.programCode,
                episode = code.episode
            )
        }
    }

    override suspend fun getPersonalizedBandList(deviceType: String?): TvingBandResponse {
        return dispatcher.safeApiCall {
            apiService.getPersonalizedBandList(
                deviceType = deviceType
            )
        }
    }

    override suspend fun getLiveFocusContent(deviceType: String?): TvingContentListResponse {
        return dispatcher.safeApiCall {
            apiService.getLiveFocusContent(
                deviceType = deviceType
            )
        }.toContentItems()
    }

    /**
     * Page and size are passed on as strings, unchanged and unchecked.
     */
    override suspend fun fetchMoreBands(
        id: String,
        page: String,
        size: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreBands(
            id = id,
            page = page,
            size = size
        )
    }

    /**
     * The page argument is a ContentOrderType, not a page number, and goes to the API as given.
     */
    override suspend fun fetchMoreOrderedContents(
        id: String,
        page: ContentOrderType,
        size: String,
        deviceType: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreOrderedContents(
            id = id,
            page = page,
            size = size,
            deviceType = deviceType
        )
    }

    override suspend fun fetchMoreRollingBanner(
        id: String,
        size: String
    ) = dispatcher.safeApiCall {
        apiService.fetchMoreRollingBanner(
            id = id,
            size = size
        )
    }

    /**
     * Unlike the other paging calls, page and size here are Ints.
     */
    override suspend fun getHomeListV3(
        screenCode: String,
        curationId: String?,
        effectId: String?,
        page: Int,
        size: Int
    ) = dispatcher.safeApiCall {
        apiService.getHomeListV3(
            screenCode = screenCode,
            curationId = curationId,
            effectId = effectId,
            page = page,
            size = size
        )
    }

    override suspend fun getOutStreamAdBand(
        bandId: String,
        firstStartYn: String?,
        deviceType: String
    ): OutStreamAd {
        // The conversion to an ad model runs on the result of safeApiCall, after the call has
        // returned.
        return dispatcher.safeApiCall {
            apiService.getOutStreamAdBand(
                bandId = bandId,
                firstStartYn = firstStartYn,
                deviceType = deviceType
            )
        }.toAdResponse()
    }

    override suspend fun fetchLiveBand(
        id: String,
        page: String,
        size: String,
        pgmYn: String
    ) = dispatcher.safeApiCall {
        apiService.fetchLiveBand(
            id = id,
            page = page,
            size = size,
            pgmYn = pgmYn
        )
    }

    override suspend fun fetchMoreContentsMore(
        id: String,
        pin: String,
        size: String
    ): TvingContentListResponse {
        // The result is turned into a content list here, so callers get a
        // TvingContentListResponse, not the raw API type.
        return dispatcher.safeApiCall {
            apiService.fetchMoreContentsMore(id = id, pin = pin, size = size)
        }.toResponse()
    }

    override suspend fun getPersonalizedBand(
        deviceType: String?
    ): TvingContentListResponse {
        return dispatcher.safeApiCall {
            apiService.getPersonalizedBand(
                deviceType = deviceType
            )
        }.toContentItems()
    }
}
