/*
 * Declares suspending calls for a live channel's detail and for band lists fetched from given
 * URLs. Bookmark register and unregister calls are also declared here. Every call takes screen and
 * OS codes.
 */
package com.ralromex.core.data.remote.source.live

import unnamed.NewLiveDetailMetaResponse
import unnamed.TvingBandListResponse

interface LiveDetailRemoteSource {

    suspend fun getLiveDetail(channelCode: String, screenCode: String, osCode: String): NewLiveDetailMetaResponse

    suspend fun getRecommendationContent(
        url: String,
        programCode: String,
        screenCode: String,
        osCode: String,
    ): TvingBandListResponse

    suspend fun getLiveCategoryByUrl(
        url: String,
        screenCode: String,
        osCode: String,
        bandType: String,
    ): TvingBandListResponse

    suspend fun getAllContent(url: String, screenCode: String, osCode: String): TvingBandListResponse

    /**
     * 즐겨찾기 채널 등록
     */
    suspend fun registerBookmarkChannels(codes: String, screenCode: String, osCode: String)

    /**
     * 즐겨찾기 채널 삭제
     */
    suspend fun unregisterBookmarkChannels(codes: String, screenCode: String, osCode: String)
}
