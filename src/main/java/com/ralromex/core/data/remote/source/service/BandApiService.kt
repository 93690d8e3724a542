/*
 * Retrofit endpoints for band pages, live and channel schedules, more-screen contents, bookmarks,
 * watch reservations and continue-watching deletion. Most calls send screenCode and osCode as
 * query parameters and return the shared response wrapper, so callers parse and handle errors the
 * same way across them. Calls that take @Url get their address from the caller. Fixed paths
 * without a leading slash resolve under the base URL's path.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.Band
import unnamed.BookmarkListResponse
import unnamed.ChannelBandListResponse
import unnamed.DailyScheduleResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import unnamed.MoreContentInfoResponse
import unnamed.MoreScheduleResponse
import unnamed.OutStreamAdResponse as OutStreamAd
import retrofit2.http.Path
import retrofit2.http.POST
import unnamed.BandPagingResponse
import retrofit2.http.Query
import retrofit2.http.Body
import okhttp3.RequestBody
import unnamed.TvingBandListResponse
import unnamed.TvingContentListResponse
import unnamed.TvingResponse
import retrofit2.http.Url
import unnamed.WatchReservationRequest

/**
 * The path in requestHomeDataV3 is passed with encoded set to true, so a multi-segment value such
 * as a/b/c keeps its slashes instead of becoming a%2Fb%2Fc. Page number and size default to 1 and
 * 40 when the Kotlin caller leaves them out. The bookmark calls send codes as a list, so ["A",
 * "B"] becomes codes=A&codes=B, and an empty list adds no codes parameter at all.
 */
interface BandApiService {
    /**
     * 컨텐츠 상세보기 화면 중 홈 상단 정보 밴드
     */
    @GET("{path}")
    suspend fun requestHomeDataV3(
        @Path("path", encoded = true) path: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 40,
    ): TvingResponse<BandPagingResponse<Band>>

    /**
     * 컨텐츠 상세보기 중 갤러리 시렌즈ID 목록
     */
    @GET
    suspend fun requestPersonalBand(
        @Url url: String,
    ): TvingResponse<TvingContentListResponse>

    /**
     * 컨텐츠 상세보기 중 갤러리 누끼이미지 (시렌즈ID 목록 + 이미지URL)
     */
    @GET
    suspend fun requestMultiPersonalBand(
        @Url url: String,
    ): TvingResponse<TvingBandListResponse>

    /**
     * 아웃스트림 광고밴드
     */
    @GET
    suspend fun requestOutStreamAdBand(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<OutStreamAd>

    /**
     * 미디어/동영상 탭에 노출되는 하이라이트/정규편성 동영상 컨텐츠
     */
    @GET
    suspend fun requestLiveFocusContent(
        @Url url: String,
    ): TvingResponse<TvingContentListResponse>

    /**
     * 실시간 채널 스케줄 조회
     */
    @GET("bff/app/v3/live/schedules")
    suspend fun getLiveSchedule(
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("startBroadDateTime") startBroadDateTime: String,
        @Query("endBroadDateTime") endBroadDateTime: String,
    ): TvingResponse<TvingBandListResponse>

    /**
     * Unlike getLiveSchedule, this takes the start time as a Long and has no end time, and the
     * number is sent as its decimal text. The channel code is a path segment, so Retrofit
     * percent-encodes characters such as slashes in it.
     */
    @GET("bff/app/v3/live/schedules/{channelCode}")
    suspend fun getChannelSchedule(
        @Path("channelCode") channelCode: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("startBroadDateTime") startBroadDateTime: Long,
    ): TvingResponse<ChannelBandListResponse>

    /**
     * Takes the same URL and query parameters as fetchMoreContentsMore below, and only the
     * response model differs, so use the one that matches what the URL returns.
     */
    @GET
    suspend fun fetchMoreBands(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<MoreContentInfoResponse<Band>>

    @GET
    suspend fun fetchMoreContentsMore(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<TvingContentListResponse>

    /**
     * EPG More - 스케줄 정보
     */
    @GET
    suspend fun getMoreSchedule(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<MoreScheduleResponse>

    /**
     * EPG More 롤링 배너 탭 조회
     */
    @GET("bff/app/v3/more/rollingbanner")
    suspend fun fetchMoreRollingBanner(
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<MoreContentInfoResponse<Band>>

    /**
     * Same as fetchMoreBands, plus an order value sent as its own query parameter.
     */
    @GET
    suspend fun fetchMoreOrderedContents(
        @Url url: String,
        @Query("order") order: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<MoreContentInfoResponse<Band>>

    /**
     * When bandType is null, Retrofit leaves the parameter out of the query entirely, so the
     * server sees no bandType at all rather than an empty one.
     */
    @GET
    suspend fun fetchLiveBand(
        @Url url: String,
        @Query("bandType") bandType: String? = null,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<TvingBandListResponse>

    /**
     * 주간 편성표 조회
     */
    @GET
    suspend fun getDailySchedule(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<DailyScheduleResponse>

    /**
     * 채널 즐겨찾기 목록 추가
     * POST /bff/app/v3/bookmark/channel
     */
    @POST("bff/app/v3/bookmark/channel")
    suspend fun registerBookmarkChannels(
        @Query("codes") codes: List<String>,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<Unit>

    /**
     * 채널 즐겨찾기 목록 제거
     * DELETE /bff/app/v3/bookmark/channel
     */
    @DELETE("bff/app/v3/bookmark/channel")
    suspend fun removeBookmarkChannels(
        @Query("codes") codes: List<String>,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<Unit>

    // ========== 찜 API ==========
    /**
     * 즐겨찾기 컨텐츠 목록 조회 API
     * GET /bff/app/v3/bookmark/list
     */
    @GET("bff/app/v3/bookmark/list")
    suspend fun getBookmarkList(
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<BookmarkListResponse>

    // ========== 시청예약 API ==========
    /**
     * 시청예약 추가 API
     * POST /bff/app/v3/schedule/reserve
     */
    @POST("bff/app/v3/schedule/reserve")
    suspend fun addWatchReservation(
        @Body request: WatchReservationRequest,
    ): TvingResponse<Unit>

    @HTTP(method = "DELETE", path = "bff/app/v3/schedule/reserve", hasBody = true)
    suspend fun removeWatchReservation(
        @Body request: WatchReservationRequest,
    ): TvingResponse<Unit>

    /**
     * 이어보기 삭제 API
     * POST /v2/lasts/delete
     *
     * @param mediaCode 삭제 요청 정보
     * @return 삭제 결과
     */
    @POST("v2/lasts/delete")
    suspend fun deleteVodLastsContent(
        @Body mediaCode: RequestBody,
    ): TvingResponse<Unit>
}
