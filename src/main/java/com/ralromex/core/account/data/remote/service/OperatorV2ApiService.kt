package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.FAQsResponse
import unnamed.LegacyResponse
import unnamed.NoticesResponse
import unnamed.OngoingEventsResponse
import unnamed.QnAsResponse

/**
 * Every method here needs apiKey plus the four device codes as query parameters. The inquiry call
 * also sends the Auth-Token header, so it is the only one tied to a logged-in user.
 */
interface OperatorV2ApiService {
    /**
     * FAQ 목록 조회
     *
     * @param apiKey API 인증 키 (필수)
     * @param pocCode PoC 코드 (필수)
     * @param categoryCode 카테고리 코드
     * @param pageNo 페이지 번호
     * @param pageSize 페이지 크기
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return FAQ 목록
     */
    @GET("v2/operator/faqs")
    suspend fun fetchFAQs(
        @Query("apiKey") apiKey: String,
        @Query("pocCode") pocCode: String,
        @Query("categoryCode") categoryCode: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<FAQsResponse>

    /**
     * 문의 조회
     *
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 문의 목록
     */
    @GET("v2/operator/qnas")
    suspend fun fetchQnAs(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<QnAsResponse>

    /**
     * Q&A 상세 조회
     *
     * @param qnaSeq Q&A 시퀀스 (필수, Path)
     * @param apiKey API 인증 키 (필수)
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return Q&A 상세 정보
     */
    @GET("v2/operator/qnas/{qna_seq}")
    suspend fun fetchQnA(
        @Path("qna_seq") qnaSeq: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<QnAsResponse.QnA>

    /**
     * 문의 접수
     *
     * @param authToken 인증 토큰 헤더 (필수)
     * @param categoryId 카테고리 ID (필수)
     * @param subCategoryId 하위 카테고리 ID (필수)
     * @param title 문의 제목 (필수)
     * @param contents 문의 내용 (필수)
     * @param email 이메일 주소
     * @param tel1 전화번호 앞번호
     * @param tel2 전화번호 중간번호
     * @param tel3 전화번호 뒷번호
     * @param qnaDevice 문의 기기
     * @param qnaDeviceName 문의 기기 이름
     * @param deviceInfo 기기 정보
     * @param appVersion 앱 버전
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 문의 접수 결과
     */
    @POST("v2/operator/qnas")
    suspend fun updateInquiry(
        @Header("Auth-Token") authToken: String,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
        @Query("categoryId") categoryId: String,
        @Query("title") title: String,
        @Query("contents") contents: String,
        @Query("subCategoryId") subCategoryId: String,
        @Query("email") email: String,
        @Query("tel1") tel1: String,
        @Query("tel2") tel2: String,
        @Query("tel3") tel3: String,
        @Query("qnaDevice") qnaDevice: String,
        @Query("qnaDeviceName") qnaDeviceName: String,
        @Query("deviceInfo") deviceInfo: String,
        @Query("appVersion") appVersion: String
    ): LegacyResponse<DataWrapper<Int>>

    /**
     * 공지사항 리스트 조회
     *
     * @param apiKey API 인증 키 (필수)
     * @param pocCode PoC 코드
     * @param pageNo 페이지 번호
     * @param pageSize 페이지 크기
     * @param pageScale 페이지 스케일
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 공지사항 목록
     */
    @GET("v2/operator/notices")
    suspend fun fetchNotices(
        @Query("apiKey") apiKey: String,
        @Query("pocCode") pocCode: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("pageScale") pageScale: Int,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<NoticesResponse>

    /**
     * 진행 중인 이벤트 목록 조회
     *
     * @param apiKey API 인증 키 (필수)
     * @param pocCode PoC 코드
     * @param pageNo 페이지 번호
     * @param pageSize 페이지 크기
     * @param status 이벤트 상태
     * @param screenCode 화면 코드
     * @param networkCode 네트워크 코드
     * @param osCode OS 코드
     * @param teleCode 통신사 코드
     * @return 진행 중인 이벤트 목록
     */
    @GET("v2/operator/events")
    suspend fun fetchOngoingEvents(
        @Query("apiKey") apiKey: String,
        @Query("pocCode") pocCode: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String
    ): LegacyResponse<OngoingEventsResponse>
}
