/*
 * Declares the suspending remote calls for ads: fetching a display ad or a paused ad, and
 * reporting impression and click URLs.
 */
package com.ralromex.core.data.remote.source.ad

import unnamed.AdRequest
import unnamed.DisplayAdResponse
import unnamed.PausedAd
import unnamed.PausedAdParams

interface AdDataSource {

    suspend fun getDisplayAd(adParams: AdRequest): DisplayAdResponse

    suspend fun sendImpression(url: String)
    suspend fun sendClickEvent(url: String)

    suspend fun getPausedAd(params: PausedAdParams): PausedAd
}
