package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.FavoriteContentsResponse
import unnamed.LikedShortsResponse
import unnamed.LiveReservationsResponse
import unnamed.TvingResponse

/**
 * These v3 endpoints need screenCode and osCode only, with no apiKey, networkCode or teleCode,
 * unlike the legacy v2 services.
 */
internal interface MyV3ApiService {
    /* ========== 나의 좋아요 ========== */
    /**
     * 좋아요 목록 조회
     *
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 좋아요 목록
     */
    @GET("bff/app/v3/my/likes")
    suspend fun fetchLikedShorts(
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<LikedShortsResponse>

    /* ========== 즐겨찾기 알림 ========== */
    /**
     * 즐겨찾기 알림 목록 조회
     *
     * @param pageNo 페이지 번호
     * @param pageSize 페이지 크기
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 즐겨찾기 알림 목록
     */
    @GET("bff/app/v3/my/notifications/push")
    suspend fun fetchFavoriteContents(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<FavoriteContentsResponse>

    /* ========== 나의 편성표 ========== */
    /**
     * 나의 편성표 목록 조회
     *
     * @param pageNo 페이지 번호
     * @param pageSize 페이지 크기
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 나의 편성표 목록
     */
    @GET("bff/app/v3/my/notifications/reservation")
    suspend fun fetchLiveReservations(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<LiveReservationsResponse>
}
