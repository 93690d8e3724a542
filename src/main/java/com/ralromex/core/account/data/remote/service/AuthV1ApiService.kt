package com.ralromex.core.account.data.remote.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import com.ralromex.data.remote.source.model.auth.LoginRequestBody
import unnamed.AgreedTermsRequest
import unnamed.LoginInfoResponse
import unnamed.LoginRequest
import unnamed.QrAuthorizeRequest
import unnamed.TvingResponse

/**
 * AuthController API 서비스 (로그인/로그아웃/약관 관련)
 */
internal interface AuthV1ApiService {
    /**
     * TVING 자체 로그인
     * 티빙 회원 아이디/비밀번호로 로그인
     *
     * @param body 로그인 요청 정보
     * @return 로그인 응답
     */
    @POST("cust/login/v1/app/tving")
    suspend fun tvingLogin(
        @Body body: LoginRequestBody,
    ): TvingResponse<LoginInfoResponse>

    /**
     * 토큰 자동 로그인
     * 토큰 기반으로 자동 로그인
     *
     * @param authToken 인증 토큰
     * @param lastPasswordUpdateDate 마지막 비밀번호 변경 일자
     * @param body 로그인 요청 정보
     * @return 로그인 응답 (새 토큰들)
     */
    @POST("cust/login/v1/app/token")
    suspend fun autoLogin(
        @Header("Auth-Token") authToken: String,
        @Header("Last-Password-Update-Date") lastPasswordUpdateDate: String,
        @Body body: LoginRequest,
    ): TvingResponse<LoginInfoResponse>

    /**
     * CJONE 로그인
     * CJ ONE 연동 아이디/비밀번호로 로그인
     *
     * @param body 로그인 요청 정보
     * @return 로그인 응답
     */
    @POST("cust/login/v1/app/cjone")
    suspend fun cjoneLogin(
        @Body body: LoginRequestBody,
    ): TvingResponse<LoginInfoResponse>

    /**
     * 약관 동의 정보 저장
     *
     * @param body 약관 동의 요청 정보
     * @return 약관 동의 응답
     */
    @POST("cust/terms/v1/agreement")
    suspend fun updateTermsAgreement(
        @Body body: AgreedTermsRequest,
    ): TvingResponse<Unit>

    /**
     * 인증 상태 확인
     * 현재 세션이 유효한지 확인하는 API
     *
     * @return 인증 결과
     */
    @GET("v1/auth/check-auth")
    suspend fun checkAuth(): TvingResponse<Any>

    /**
     * QR 로그인 승인 (the same call as QrLoginV1ApiService.authorizeQrLogin, for holders of this service)
     */
    @POST("cust/login/v1/qr/authorize")
    suspend fun authorizeQrLogin(
        @Body body: QrAuthorizeRequest,
    ): TvingResponse<Unit>
}
