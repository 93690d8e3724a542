/*
 * Lists purchased contents page by page from the v4 endpoint, with the content type carried as a
 * path segment.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.PurchasedContentsResponse
import retrofit2.http.Query
import unnamed.TvingResponse

interface PurchaseV4ApiService {
    /**
     * Retrofit URL-encodes type into the path, so this one method serves each purchase category
     * the server accepts.
     */
    @GET("bff/app/v4/my/purchase/{type}")
    suspend fun fetchPurchasedContents(
        @Path("type") type: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<PurchasedContentsResponse>
}
