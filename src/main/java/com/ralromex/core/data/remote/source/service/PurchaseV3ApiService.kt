/*
 * Reads the user's past purchases one page at a time from the v3 purchase endpoint.
 */
package com.ralromex.core.data.remote.source.service

import com.ralromex.core.data.remote.source.model.history.PurchaseListResponseV3
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.TvingResponse

interface PurchaseV3ApiService {
    /**
     * The relative path has no leading slash, so it is appended to the base URL's path. pageNo and
     * pageSize select the page.
     */
    @GET("bff/app/v3/my/purchase")
    suspend fun fetchPastPurchasedContents(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<PurchaseListResponseV3>
}
