/*
 * Collects the sports Retrofit calls: live broadcast info and several stream bands keyed by a game
 * code, a team schedule and a team list. The paths lack a leading slash, so they resolve under the
 * base URL's path. Three calls return Any and leave parsing to the caller, while the four stream
 * calls share one band response type.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.SportsBandResponse
import unnamed.TvingResponse

interface SportsService {

    /**
     * Returns Any, so the caller must interpret the broadcast body itself.
     */
    @GET("bff/sports/v2/live/{code}/broadcast")
    suspend fun getLiveGameInfo(
        @Path("code") code: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<Any>

    @GET("bff/sports/v2/stream/{code}/point")
    suspend fun getScoreSceneBand(
        @Path("code") code: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<SportsBandResponse>

    /**
     * teamCode defaults to null, and Retrofit drops null query parameters, so the schedule is then
     * requested for the sport alone. This is the only call here without OS and screen codes.
     */
    @GET("bff/sports/v2/provide/schedule")
    suspend fun getMyTeamSchedule(
        @Query("sportsType") sportsType: String,
        @Query("teamCode") teamCode: String? = null,
    ): TvingResponse<Any>

    @GET("bff/sports/v2/kbo/my/teams")
    suspend fun getTeams(
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<Any>

    @GET("bff/sports/v2/stream/{code}/schedule")
    suspend fun getOtherGamesInfo(
        @Path("code") code: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<SportsBandResponse>

    /**
     * The Kotlin parameter is named gameCode but fills the {code} segment, as in
     * getMultiViewGames.
     */
    @GET("bff/sports/v2/stream/{code}/playlist")
    suspend fun getHighlightClipInfo(
        @Path("code") gameCode: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<SportsBandResponse>

    @GET("bff/sports/v2/stream/{code}/multi-view")
    suspend fun getMultiViewGames(
        @Path("code") gameCode: String,
        @Query("osCode") osCode: String,
        @Query("screenCode") screenCode: String,
    ): TvingResponse<SportsBandResponse>

}
