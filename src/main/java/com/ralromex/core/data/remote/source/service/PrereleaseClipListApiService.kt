/*
 * Defines a single Retrofit call that fetches one page of prerelease clips for a media code.
 */
package com.ralromex.core.data.remote.source.service

import unnamed.ClipInfoListResponse
import retrofit2.http.GET
import unnamed.LegacyResponse
import retrofit2.http.Query

/**
 * | 항목        | 내용                                    |
 * |---------|----------------------------------------|
 * | path    | v2/media/prerelease/clips              |
 * | method  | GET                                    |
 */
interface PrereleaseClipListApiService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. Every parameter is required, including the device, network and tele
     * codes and both paging values.
     */
    @GET("v2/media/prerelease/clips")
    suspend fun getClipInfoList(
        @Query("mediaCode") mediaCode: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
        @Query("networkCode") networkCode: String,
        @Query("teleCode") teleCode: String,
        @Query("apiKey") apiKey: String,
        @Query("deviceId") deviceId: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): LegacyResponse<ClipInfoListResponse>
}
