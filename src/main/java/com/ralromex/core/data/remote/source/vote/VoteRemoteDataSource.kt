/*
 * Suspending contract for polls: find one by context code, context URL or id, read the user's vote
 * and the results, and submit chosen options.
 */
package com.ralromex.core.data.remote.source.vote

import unnamed.ApiCampaign
import com.ralromex.core.data.remote.model.Bonus
import unnamed.PollResultsResponse

interface VoteRemoteDataSource {

    /**
     * Every lookup here returns a nullable type, so callers must handle an absent poll, vote or
     * result.
     */
    suspend fun getPollByContext(contextCode: String, type: String,platform: String, ): ApiCampaign?

    suspend fun getUserVote(pollId: Long): Bonus?
    suspend fun getResults(pollId: Long): PollResultsResponse?

    suspend fun getPoll(pollId: Long,platform: String): ApiCampaign?
    suspend fun getPollByContextUrl(url: String, type: String,platform: String, ): ApiCampaign?
    suspend fun submitVote(pollId: Long, optionIds: List<Long>)
}
