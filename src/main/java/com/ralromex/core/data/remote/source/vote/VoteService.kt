/*
 * Retrofit endpoints for polls; each call suspends and returns its payload wrapped in
 * TvingResponse. A poll lookup by id, by context code or by full URL yields ApiCampaign, and
 * results and the user's vote each have their own sub-path.
 */
package com.ralromex.core.data.remote.source.vote

import unnamed.ApiCampaign
import com.ralromex.core.data.remote.model.Bonus
import unnamed.PollResultsResponse
import unnamed.SubmitVoteRequest
import unnamed.TvingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface VoteService {
    @POST("vote/v1/polls/{pollId}")
    suspend fun submitVote(
        @Path("pollId") pollId: Long,
        @Body request: SubmitVoteRequest
    ): TvingResponse<Unit>

    @GET("vote/v1/polls/contexts/{contextCode}")
    suspend fun getPollByContext(
        @Path("contextCode") contextCode: String,
        @Query("type") type: String,
        @Query("platform") platform: String,
    ): TvingResponse<ApiCampaign>

    @GET
    suspend fun getPollByContextUrl(
        @Url url: String,
        @Query("type") type: String? = null,
        @Query("platform") platform: String? = null,
    ): TvingResponse<ApiCampaign>

    @GET("vote/v1/polls/{pollId}/results")
    suspend fun getResults(
        @Path("pollId") pollId: Long,
    ): TvingResponse<PollResultsResponse>

    @GET("vote/v1/polls/{pollId}/user")
    suspend fun getUserVote(
        @Path("pollId") pollId: Long,
    ): TvingResponse<Bonus>

    /**
     * Shares its path with submitVote, so only GET versus POST tells the two apart.
     */
    @GET("vote/v1/polls/{pollId}")
    suspend fun getPoll(
        @Path("pollId") pollId: Long,
        @Query("platform") platform: String,
    ): TvingResponse<ApiCampaign>


}
