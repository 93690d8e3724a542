package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import unnamed.AgeVerificationResponse
import unnamed.TvingResponse

/**
 * CheckController API 서비스 (검증 관련)
 */
internal interface CheckV1ApiService {
    /**
     * 만 14세 이상 여부 확인
     *
     * @return 연령 확인 결과
     */
    @GET("cust/cust-info/v1/check/over-14")
    suspend fun verifyAgeRequirement(): TvingResponse<AgeVerificationResponse>
}
