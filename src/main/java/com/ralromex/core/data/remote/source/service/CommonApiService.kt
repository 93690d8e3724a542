package com.ralromex.core.data.remote.source.service

import retrofit2.http.Body
import unnamed.LogoutRequest
import retrofit2.http.POST
import unnamed.TvingResponse

/**
 * 공통 API 서비스
 * 앱 전반에서 사용되는 공통 API 엔드포인트를 관리
 */
interface CommonApiService {

    /**
     * 토큰 만료 로그아웃 호출
     * POST /v1/auth/expire-token
     */
    @POST("/v1/auth/expire-token")
    suspend fun logoutExpireToken(
        @Body body: LogoutRequest
    ): TvingResponse<Unit>
}
