/*
 * Retrofit POST without a body to chat/v1/user-token; the token comes wrapped in TvingResponse.
 */
package com.ralromex.core.data.remote.source.tvingtalk

import unnamed.TvingTalkAccessTokenResponse
import unnamed.TvingResponse
import retrofit2.http.POST

interface TvingTalkService {
    @POST("chat/v1/user-token")
    suspend fun issueAccessToken(): TvingResponse<TvingTalkAccessTokenResponse>
}
