package com.ralromex.core.account.data.remote.service

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.TvingResponse

/**
 * CommunityController API 서비스 (팬 관련)
 */
internal interface CommunityV3ApiService {

    /**
     * 팬 등록 상태 조회
     *
     * @param code 조회할 콘텐츠 코드
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 팬 등록 상태 목록
     */
    @GET("bff/app/v3/my/fan/content/{code}")
    suspend fun getFanStatus(
        @Path("code") code: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): TvingResponse<List<Any>>

    /**
     * 팬 등록
     *
     * @param code 등록할 코드
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 처리 결과
     */
    @POST("bff/app/v3/my/fan/{code}")
    suspend fun registerFan(
        @Path("code") code: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?
    ): TvingResponse<List<String>>

    /**
     * 팬 삭제
     *
     * @param codes 삭제할 코드 목록
     * @param screenCode 화면 코드
     * @param osCode OS 코드
     * @return 처리 결과
     */
    @DELETE("bff/app/v3/my/fan")
    suspend fun deleteFan(
        @Query("codes") codes: String,
        @Query("screenCode") screenCode: String?,
        @Query("osCode") osCode: String?,
    ): TvingResponse<List<String>>
}
