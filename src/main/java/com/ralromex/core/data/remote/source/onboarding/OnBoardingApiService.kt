package com.ralromex.core.data.remote.source.onboarding

import retrofit2.http.GET
import unnamed.LegacyResponse
import retrofit2.http.Query

/**
 * API Service를 통해 전달된 데이터가 List&lt;Any&gt; 인 비표준적인 경우
 */
interface OnBoardingApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/v2/onboard")
    suspend fun fetchOnBoardingInfo(
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String
    ): LegacyResponse<List<Any>>
}
