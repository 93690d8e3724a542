package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ChannelItemDto
import unnamed.CertResponse
import unnamed.LegacyResponse
import unnamed.StatusResponse
import unnamed.ValidTicketsResponse

/**
 * Registering and removing a device use GET even though they change server state, so every value,
 * including uuid, travels in the query string.
 */
internal interface UserV1ApiService {
    /**
     * 나의 유효 티켓 목록 조회
     * 사용자가 보유한 모든 유효 티켓 목록을 조회합니다.
     *
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 스크린 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 유효 티켓 목록
     */
    @GET("v1/user/myValidTicketList")
    suspend fun fetchValidTickets(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<DataWrapper<ValidTicketsResponse>>

    /**
     * 사용자 프로필 이미지 조회
     */
    @GET("v1/user/profile/profileImageList")
    suspend fun fetchProfileImages(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<Any>

    /**
     * TV기기 등록 리스트 조회
     * 현재 사용자가 등록한 모든 TV기기 목록을 조회합니다.
     *
     * @param screenCode 스크린 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 등록된 TV기기 리스트
     */
    @GET("v1/user/device/list")
    suspend fun fetchRegisteredDevices(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<List<ChannelItemDto>>

    /**
     * TV기기 등록
     *
     * @param uuid UUID (필수)
     * @param model 모델명 (필수)
     * @param screenCode 스크린 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 등록 결과
     */
    @GET("v1/user/device/regist")
    suspend fun registerDevice(
        @Query("apiKey") apiKey: String,
        @Query("uuid") uuid: String,
        @Query("model") model: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<CertResponse>

    /**
     * TV기기 등록 해제
     * 등록된 TV기기를 해제합니다.
     *
     * @param uuid 해제할 UUID (필수)
     * @param screenCode 스크린 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 처리 결과
     */
    @GET("v1/user/device/remove")
    suspend fun removeDevice(
        @Query("apiKey") apiKey: String,
        @Query("uuid") uuid: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<StatusResponse>

    /**
     * 시청기록 삭제
     *
     * @param masterSeqNoVod 삭제할 VOD 시퀀스
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 처리 결과
     */
    @POST("v1/user/watch/vodAndlive")
    suspend fun deleteHistoryWatchedList(
        @Query("masterSeqNoVod") masterSeqNoVod: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<Any>
}
