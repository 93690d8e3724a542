/*
 * Handles short dramas. Two GETs take a full URL from the caller, and a like is added with POST or
 * removed with DELETE on the same path using the same request body.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import unnamed.ShortDramaBandDto
import unnamed.ShortDramaEpisodeSheetInfo2
import unnamed.ShortDramaLikeRequest
import unnamed.TvingResponse
import retrofit2.http.Url

interface ShortDramaApiService {

    @GET
    suspend fun fetchShortDramaEpisodeBands(
        @Url apiUrl: String,
    ): TvingResponse<ShortDramaEpisodeSheetInfo2>

    @GET
    suspend fun fetchShortDramaEpisodes(
        @Url apiUrl: String,
    ): TvingResponse<ShortDramaBandDto>

    @POST("/shorts/v2/shortdrama/like")
    suspend fun likeShortDrama(
        @Body request: ShortDramaLikeRequest
    )

    @HTTP(method = "DELETE", path = "/shorts/v2/shortdrama/like", hasBody = true)
    suspend fun unlikeShortDrama(
        @Body request: ShortDramaLikeRequest
    )
}
