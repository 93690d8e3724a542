/*
 * Retrofit service posting a subtitle language change.
 */
package com.ralromex.core.account.data.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.LegacyResponse
import unnamed.SubtitleLanguageRequest

internal interface SubtitleV2ApiService {
    /**
     * apiKey travels as a query parameter while the request object becomes the request body.
     */
    @POST("v2/subtitle/profile")
    suspend fun updateSubtitleLanguage(
        @Query("apiKey") apiKey: String,
        @Body request: SubtitleLanguageRequest
    ): LegacyResponse<Unit>
}
