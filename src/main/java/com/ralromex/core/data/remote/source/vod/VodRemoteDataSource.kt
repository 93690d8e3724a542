/*
 * Suspending contract for fetching a program's shorts, clips and similar recommendations; the
 * import aliases mean ShortsListResponse and RecommendSimilarResponse are the vod model classes
 * under other names.
 */
package com.ralromex.core.data.remote.source.vod

import com.ralromex.core.data.remote.source.model.vod.VodRecommendSimilarResponse as RecommendSimilarResponse
import com.ralromex.core.data.remote.source.model.vod.VodShortsResponse as ShortsListResponse
import com.ralromex.core.data.remote.source.model.vod.VodClipResponse

interface VodRemoteDataSource {
    suspend fun fetchShortsList(
        programCode: String,
        pageNo: Int = 1,
        pageSize: Int = 20,
        screenCode: String,
        osCode: String,
    ): ShortsListResponse

    /**
     * pagingCode defaults to an empty string, and paging starts at page 1 with 20 items unless the
     * caller overrides it.
     */
    suspend fun fetchClipList(
        programCode: String,
        pageNo: Int = 1,
        pageSize: Int = 20,
        pagingCode: String = "",
    ): VodClipResponse

    suspend fun fetchRecommendSimilarList(
        programCode: String,
        pageSize: Int = 20,
        apiKey: String,
        screenCode: String,
        osCode: String,
    ): RecommendSimilarResponse
}
