package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.EventWinnersResponse
import unnamed.LegacyResponse

/**
 * Legacy v2 endpoints take apiKey and the device codes as query parameters on every call, even on
 * POST, and answer with LegacyResponse.
 */
internal interface CommunityV2ApiService {
    /**
     * 구독 상태 확인
     *
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 스크린 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 구독 상태 정보
     */
    @POST("v2/community/user/payinfo")
    suspend fun checkSubscriptionStatus(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<DataWrapper<String>>

    /**
     * 이벤트 당첨자 목록 조회
     *
     * @param apiKey API 인증 키 (필수)
     * @param pageNo 페이지 번호 (필수)
     * @param pageSize 페이지 크기 (필수)
     * @param order 정렬 기준 (필수)
     * @param boardId 게시판 ID (필수)
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 이벤트 당첨자 목록
     */
    @GET("v2/community/boardList")
    suspend fun fetchEventWinners(
        @Query("apiKey") apiKey: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("order") order: String,
        @Query("boardId") boardId: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<EventWinnersResponse>

    /**
     * 연예인 시청기록 초기화
     *
     * @param type 유형
     * @param code 연예인 seq
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return Unit
     */
    @POST("v2/community/fans/delete")
    suspend fun deleteHistoryWishes(
        @Query("type") type: String,
        @Query("code") code: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<Unit>
}
