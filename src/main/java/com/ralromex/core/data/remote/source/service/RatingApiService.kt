/*
 * Sets or clears a user's rating for one content code. Both calls target the same path and differ
 * only in HTTP method.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import unnamed.RatingRequest
import unnamed.TvingResponse

interface RatingApiService {
    /**
     * The rating request is serialized as the body by whichever converter the Retrofit instance is
     * built with.
     */
    @POST("/bff/app/v3/rating/{contentCode}")
    suspend fun postRating(
        @Path("contentCode") contentCode: String,
        @Body request: RatingRequest,
    ): TvingResponse<String>

    @DELETE("/bff/app/v3/rating/{contentCode}")
    suspend fun deleteRating(
        @Path("contentCode") contentCode: String,
    ): TvingResponse<String>
}
