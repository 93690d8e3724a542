/*
 * Boot info request wrapped in Retrofit Response, so the caller reads HTTP status and headers
 * instead of catching exceptions.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.BootInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import unnamed.TvingResponse

interface BootApiService {
    @GET("gw/api/{poc}/boot")
    suspend fun getBootInfo(
        @Path("poc") poc: String,
        @Query("v") utcTime: String,
    ): Response<TvingResponse<BootInfoResponse>>
}
