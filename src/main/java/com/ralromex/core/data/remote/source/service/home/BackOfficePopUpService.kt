/*
 * Retrofit GET to a caller-supplied full URL with screenCode and osCode query parameters,
 * returning a wrapped BackOfficePopUpResponse.
 */
package com.ralromex.core.data.remote.source.service.home

import unnamed.BackOfficePopUpResponse
import unnamed.TvingResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BackOfficePopUpService {
    @GET
    suspend fun fetchBackOfficeInfo(
        @Url url : String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<BackOfficePopUpResponse>
}
