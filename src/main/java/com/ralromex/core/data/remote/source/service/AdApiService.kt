/*
 * Retrofit endpoints for ad requests. Each call takes its address through @Url, which replaces the
 * path built from the base URL, so the caller decides where each request goes. Display and paused
 * ads come back in the shared response wrapper, while the impression and click calls only send a
 * GET to the given URL.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.DisplayAdResponse2
import retrofit2.http.GET
import unnamed.PausedAdResponse
import retrofit2.http.Query
import unnamed.TvingResponse
import retrofit2.http.Url

interface AdApiService {
    /**
     * Device width and height go out as integers, and every other targeting value is a string that
     * the caller has already formatted.
     */
    @GET
    suspend fun getDisplayAd(
        @Url url: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("country") country: String,
        @Query("orientation") orientation: String,
        @Query("lmt") lmt: String,
        @Query("adId") adId: String,
        @Query("productId") productId: String,
        @Query("deviceWidth") deviceWidth: Int,
        @Query("deviceHeight") deviceHeight: Int,
        @Query("appVersion") appVersion: String,
        @Query("platformType") platformType: String,
    ): TvingResponse<DisplayAdResponse2>

    @GET
    suspend fun getPausedAd(
        @Url url: String,
        @Query("inventoryCode") inventoryCode: String,
        @Query("country") country: String,
        @Query("orientation") orientation: String,
        @Query("lmt") lmt: String,
        @Query("adId") adId: String,
        @Query("productId") productId: String,
        @Query("userSeg") userSeg: String,
        @Query("contentSeg") contentSeg: String,
    ): TvingResponse<PausedAdResponse>

    /**
     * Impression and click tracking add no query parameters of their own, so anything the server
     * needs must already be in the URL.
     */
    @GET
    suspend fun sendImpression(
        @Url url: String,
    )

    @GET
    suspend fun sendClickEvent(
        @Url url: String,
    )
}
