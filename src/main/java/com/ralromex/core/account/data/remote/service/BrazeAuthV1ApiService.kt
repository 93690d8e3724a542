package com.ralromex.core.account.data.remote.service

import retrofit2.http.POST
import unnamed.SdkAuthTokenResponse
import unnamed.TvingResponse

/**
 * BrazeAuthController API 서비스 (Braze SDK 인증 토큰 관련)
 */
internal interface BrazeAuthV1ApiService {
    /**
     * Braze SDK 인증 토큰 발급
     * Braze SDK 인증에 필요한 토큰을 발급받습니다.
     *
     * @return SDK Auth 토큰 응답
     */
    @POST("analytics/v1/braze/sdk-auth-token")
    suspend fun issueSdkAuthToken(): TvingResponse<SdkAuthTokenResponse>
    }
