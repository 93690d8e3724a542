package com.ralromex.core.account.data.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.QrAuthorizeRequest
import unnamed.QrVerifyRequest
import unnamed.QrVerifyResponse
import unnamed.TvingResponse

/**
 * QR 로그인 API 서비스
 */
internal interface QrLoginV1ApiService {

    /**
     * QR 코드 검증
     */
    @POST("cust/login/v1/qr/verify")
    suspend fun verifyQrCode(
        @Body body: QrVerifyRequest,
    ): TvingResponse<QrVerifyResponse>

    /**
     * QR 로그인 승인
     */
    @POST("cust/login/v1/qr/authorize")
    suspend fun authorizeQrLogin(
        @Body body: QrAuthorizeRequest,
    ): TvingResponse<Unit>
}
