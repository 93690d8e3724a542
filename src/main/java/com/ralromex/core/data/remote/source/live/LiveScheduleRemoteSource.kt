/*
 * Declares suspending calls that fetch the live schedule for a string date-time range and one
 * channel's schedule from a Long start.
 */
package com.ralromex.core.data.remote.source.live

import unnamed.ChannelBandListResponse
import unnamed.TvingBandListResponse
import unnamed.TvingResponse

interface LiveScheduleRemoteSource {

    suspend fun fetchLiveSchedule(startBroadDateTime: String, endBroadDateTime: String): TvingResponse<TvingBandListResponse>

    suspend fun fetchChannelSchedule(channelCode: String, startBroadDateTime: Long): TvingResponse<ChannelBandListResponse>
}
