/*
 * Pages through a program's clips and shorts from the v3 content endpoints, with pageNo and
 * pageSize defaulting to 1 and 20.
 */
package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import retrofit2.http.Query
import com.ralromex.core.data.remote.source.model.vod.VodShortsResponse
import unnamed.TvingResponse
import com.ralromex.core.data.remote.source.model.vod.VodClipResponse

interface VodApiService {
    /**
     * pagingCode defaults to an empty string, which Retrofit still sends because only null query
     * values are omitted. This call takes no screen or OS codes.
     */
    @GET("/bff/app/v3/content/clip")
    suspend fun requestClipList(
        @Query("programCode") programCode: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("pagingCode") pagingCode: String = "",
    ): TvingResponse<VodClipResponse>

    /**
     * screenCode and osCode follow parameters that have defaults, so callers keeping the paging
     * defaults must name them.
     */
    @GET("/bff/app/v3/content/shorts")
    suspend fun requestShortsList(
        @Query("programCode") programCode: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<VodShortsResponse>
}
