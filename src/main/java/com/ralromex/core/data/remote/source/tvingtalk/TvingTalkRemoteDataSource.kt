package com.ralromex.core.data.remote.source.tvingtalk

import unnamed.AccessTokenResponse2

interface TvingTalkRemoteDataSource {
    /**
     * Returns the token payload itself, not the TvingResponse wrapper the service yields.
     */
    suspend fun issueAccessToken(): AccessTokenResponse2
}
