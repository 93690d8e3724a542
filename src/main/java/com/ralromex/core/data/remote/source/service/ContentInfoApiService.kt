/*
 * Retrofit endpoint for content info by media code, returned in LegacyResponse. networkCode,
 * teleCode, apiKey and deviceId are nullable, and Retrofit drops a query parameter whose value is
 * null, so a null value is simply absent from the URL.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.ContentInfoResponse
import retrofit2.http.GET
import unnamed.LegacyResponse
import retrofit2.http.Query

interface ContentInfoApiService {
    @GET("v2/media/content/info")
    suspend fun getContentInfo(
        @Query("mediaCode") mediaCode: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("networkCode") networkCode: String?,
        @Query("teleCode") teleCode: String?,
        @Query("apiKey") apiKey: String?,
        @Query("deviceId") deviceId: String?,
    ): LegacyResponse<ContentInfoResponse>
}
