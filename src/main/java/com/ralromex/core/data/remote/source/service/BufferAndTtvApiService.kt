/*
 * Fetches buffer and ttv settings for a poc and v value. Without a Response wrapper, a non-2xx
 * reply throws HttpException.
 */
package com.ralromex.core.data.remote.source.service

import com.ralromex.core.data.remote.source.model.ttv.BufferAndTtvInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.TvingResponse

interface BufferAndTtvApiService {
    @GET("gw/api/{poc}/ttv")
    suspend fun getBufferAndTtvInfo(
        @Path("poc") poc: String,
        @Query("v") utcTime: String,
    ): TvingResponse<BufferAndTtvInfoResponse>
}
