/*
 * Declares a Retrofit service in which each suspend function becomes an HTTP call returning a
 * response wrapper. The three @GET methods without a path take the full request URL through @Url.
 * The other methods use fixed relative paths. Screen and OS codes default to fixed values, so
 * callers may leave them out.
 */
package com.ralromex.core.data.remote.source.live

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import unnamed.NewLiveDetailMetaResponse
import unnamed.TvingBandListResponse
import unnamed.TvingResponse

interface NewLiveApiService {
    @GET
    suspend fun getAllContent(
        @Url url: String,
        @Query("osCode") osCode: String = "CSOD0200",
        @Query("screenCode") screenCode: String = "CSSD0200",
    ): TvingResponse<TvingBandListResponse>

    @GET
    suspend fun getLiveCategoryByUrl(
        @Url url: String,
        @Query("osCode") osCode: String = "CSOD0200",
        @Query("screenCode") screenCode: String = "CSSD0200",
        @Query("bandType") bandType: String = "LIVE_LIST",
    ): TvingResponse<TvingBandListResponse>

    /**
     * The channelCode is substituted into the path, and paging defaults to page 1 with 20 items.
     */
    @GET("bff/app/v3/live/{channelCode}")
    suspend fun getLiveDetail(
        @Path("channelCode") channelCode: String,
        @Query("screenCode") screenCode: String = "CSSD0200",
        @Query("osCode") osCode: String = "CSOD0200",
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): TvingResponse<NewLiveDetailMetaResponse>

    @GET
    suspend fun getRecommendationContent(
        @Url url: String,
        @Query("programCode") programCode: String,
        @Query("osCode") osCode: String = "CSOD0200",
        @Query("screenCode") screenCode: String = "CSSD0200",
    ): TvingResponse<TvingBandListResponse>

    @POST("bff/app/v3/bookmark/channel")
    suspend fun registerBookmarkChannels(
        @Query("codes") codes: String,
        @Query("screenCode") screenCode: String = "CSSD0200",
        @Query("osCode") osCode: String = "CSOD0200",
    ): TvingResponse<Unit>

    /**
     * Uses the same path as registerBookmarkChannels; only the HTTP method, DELETE instead of
     * POST, tells the two calls apart.
     */
    @DELETE("bff/app/v3/bookmark/channel")
    suspend fun unregisterBookmarkChannels(
        @Query("codes") codes: String,
        @Query("screenCode") screenCode: String = "CSSD0200",
        @Query("osCode") osCode: String = "CSOD0200",
    ): TvingResponse<Unit>
}
