/*
 * Covers shorts actions: calling an ad impression URL, adding or removing fan status for a code,
 * and liking or unliking. The fan calls put everything in the query string, while the like calls
 * send a body plus query codes.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ShortsFanResponse
import unnamed.ShortsLikeParameter
import unnamed.TvingResponse
import retrofit2.http.Url

interface ShortsApiService {
    /**
     * The caller gives the whole impression URL. With no return type, Retrofit ignores the
     * response body, but a non-2xx status still throws HttpException.
     */
    @GET
    suspend fun sendAdImpressionEvent(@Url url: String)

    @POST("/shorts/v1/content/fan")
    suspend fun registerFan(
        @Query("code") code: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<ShortsFanResponse>

    /**
     * This call uses the same path and parameters as registerFan and differs only in HTTP method,
     * so both parse the same response type.
     */
    @DELETE("/shorts/v1/content/fan")
    suspend fun deleteFan(
        @Query("code") code: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<ShortsFanResponse>

    /**
     * No return type, so the response body is discarded; failures surface only as exceptions.
     */
    @POST("/shorts/v2/like")
    suspend fun like(
        @Body codeParameter: ShortsLikeParameter,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    )

    @HTTP(method = "DELETE", path = "/shorts/v2/like", hasBody = true)
    suspend fun unlike(
        @Body codeParameter: ShortsLikeParameter,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    )
}
