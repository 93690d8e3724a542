package com.ralromex.core.data.remote.source.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody
import retrofit2.Response
import unnamed.TvingResponse
import unnamed.WatchHistoryPagingResponse
import unnamed.WishPagingResponse

/**
 * 시청이력(HISTORY) API 서비스 (BFF v3)
 */
interface HistoryBffApiService {
    /**
     * 시청이력 목록 조회
     * GET /bff/app/v3/my/watch/history/{type}
     */
    @GET("bff/app/v3/my/watch/history/{type}")
    suspend fun fetchWatchHistory(
        @Path("type") type: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<WatchHistoryPagingResponse>

    /**
     * 찜한 컨텐츠 목록 조회
     * - 전체: type=all
     * - 라이브: type=live
     *
     * GET /bff/app/v3/more/fan/{type}
     */
    @GET("bff/app/v3/more/fan/{type}")
    suspend fun fetchWishContents(
        @Path("type") type: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<WishPagingResponse>


    /**
     * 시청 이력 삭제
     * - 부분 삭제: content 배열 존재
     * - 전체 삭제: content 없음
     *
     * POST /v3/lasttime/delete
     */
    @POST("v3/lasttime/delete")
    suspend fun deleteWatchHistory(
        @Body body: RequestBody,
    ): TvingResponse<Unit>

    /**
     * VOD 시청 이력 전체 삭제
     * DELETE /v1/watch-history/vod
     */
    @DELETE("v1/watch-history/vod")
    suspend fun deleteAllVodWatchHistory(): Response<Void>

    /**
     * VOD Movie 시청 이력 전체 삭제
     * DELETE /v1/watch-history/vod/movie
     */
    @DELETE("v1/watch-history/vod/movie")
    suspend fun deleteAllMovieWatchHistory(): Response<Void>

    /**
     * VOD Episode 시청 이력 전체 삭제
     * DELETE /v1/watch-history/vod/episode
     */
    @DELETE("v1/watch-history/vod/episode")
    suspend fun deleteAllEpisodeWatchHistory(): Response<Void>
}
