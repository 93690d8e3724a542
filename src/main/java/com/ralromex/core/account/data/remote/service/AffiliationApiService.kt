package com.ralromex.core.account.data.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.OtpVerifyRequest
import unnamed.OtpVerifyResponse
import unnamed.TvingResponse

/**
 * AffiliationController API 서비스 (제휴사 관련)
 */
internal interface AffiliationApiService {
    /**
     * OTP 인증 결과 확인
     * 제휴사의 최종 인증 결과를 확인합니다.
     *
     * @param body OTP 인증 확인 요청 정보
     * @return OTP 인증 확인 응답
     */
    @POST("cust/login/v1/app/otp-result")
    suspend fun validateOTPForSignIn(
        @Body body: OtpVerifyRequest,
    ): TvingResponse<OtpVerifyResponse>
}
