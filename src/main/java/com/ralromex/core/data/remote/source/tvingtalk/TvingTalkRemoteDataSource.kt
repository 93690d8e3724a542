/*
 * Suspending contract that issues an access token without taking arguments.
 */
package com.ralromex.core.data.remote.source.tvingtalk

import unnamed.TvingTalkAccessTokenResponse

interface TvingTalkRemoteDataSource {
    suspend fun issueAccessToken(): TvingTalkAccessTokenResponse
}
