/*
 * Declares two Retrofit GET endpoints under /v2/media that page through live channels and a
 * program's episodes. Both return the older response wrapper and need the caller's screen, OS and
 * API key values. free and adult default to "all" and are still sent on every call.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.EpisodeListResponse
import retrofit2.http.GET
import unnamed.LegacyResponse
import retrofit2.http.Query

interface PlayService {

    /**
     * The body is typed Any, so the caller must read the channel fields itself. channelType
     * defaults to three comma-joined codes, which are sent as one query value.
     */
    @GET("/v2/media/lives")
    suspend fun getChannelList(
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("order") order: String,
        @Query("free") free: String = "all",
        @Query("adult") adult: String = "all",
        @Query("channelType") channelType: String = "CPCS0100,CPCS0300,CPCS0400",
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("apiKey") apiKey: String
    ): LegacyResponse<Any>

    @GET("/v2/media/episodes")
    suspend fun getEpisodeList(
        @Query("programCode") programCode: String,
        @Query("order") order: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageNo") pageNo: Int,
        @Query("free") free: String = "all",
        @Query("adult") adult: String = "all",
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("apiKey") apiKey: String
    ): LegacyResponse<EpisodeListResponse>

    companion object {
    }
}
