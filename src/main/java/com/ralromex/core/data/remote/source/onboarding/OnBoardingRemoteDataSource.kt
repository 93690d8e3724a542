/*
 * Contract returning onboarding data for a screen and OS code, untyped.
 */
package com.ralromex.core.data.remote.source.onboarding

interface OnBoardingRemoteDataSource {
    suspend fun fetchOnBoardingInfo(
        screenCode: String,
        osCode: String
    ): List<Any>
}
