/*
 * Retrofit service fetching profile info from cust/profile/v1/info.
 */
package com.ralromex.core.account.data.remote.service

import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.ProfileInfoResponse
import unnamed.TvingResponse

/**
 * ProfileController API 서비스 (프로필 관련)
 */
internal interface ProfileV1ApiService {
    /**
     * A null profileToken is left out of the query string by Retrofit.
     */
    @GET("cust/profile/v1/info")
    suspend fun fetchProfileInfo(
        @Query("profileToken") profileToken: String? = null,
    ): TvingResponse<ProfileInfoResponse>
}
