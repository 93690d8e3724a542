/*
 * Suspending contract for shorts actions keyed by code, osCode and screenCode: registering or
 * deleting a fan returns a ShortsFanResponse, while like and unlike return nothing.
 */
package com.ralromex.core.data.remote.source.shorts

import unnamed.ShortsFanResponse

interface ShortsDataSource {
    suspend fun registerFan(
        code: String,
        osCode: String,
        screenCode: String,
    ): ShortsFanResponse

    suspend fun deleteFan(
        code: String,
        osCode: String,
        screenCode: String,
    ): ShortsFanResponse

    suspend fun like(
        code: String,
        osCode: String,
        screenCode: String,
    )

    suspend fun unlike(
        code: String,
        osCode: String,
        screenCode: String,
    )

    /**
     * Takes a complete URL instead of the code triple.
     */
    suspend fun sendAdImpressionEvent(url: String)
}
