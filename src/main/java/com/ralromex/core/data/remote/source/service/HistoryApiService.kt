package com.ralromex.core.data.remote.source.service

import retrofit2.http.GET
import unnamed.HistoryWatchedListResponse
import unnamed.LegacyResponse
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These endpoints use the LegacyResponse envelope rather than the BFF TvingResponse one.
 */
interface HistoryApiService {
    // GET /v2/media/my/lasts
    @GET("/v2/media/my/lasts")
    suspend fun fetchHistoryWatchedList(
        @Query("contentType") contentType: String,
        @Query("startDate") startDate: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
    ): LegacyResponse<HistoryWatchedListResponse>

    /**
     * 시청 이력이 노출되지 않도록 하는 API
     * POST /v2/media/my/products/exposes
     *
     * @param chargeNos 콘텐츠 uid array
     * @param isDisable 비노출 값 @TODO 확인 필요 (Y/N 아닐 수 있음)
     * @return 삭제 결과
     */
    @POST("/v2/media/my/products/exposes")
    suspend fun deleteHistoryPurchasedList(
        @Query("chargeNos") chargeNos: String,
        @Query("isDisable") isDisable: String = "Y",
        @Query("apiKey") apiKey: String,
        @Query("screenCode") screenCode: String,
        @Query("networkCode") networkCode: String,
        @Query("osCode") osCode: String,
        @Query("teleCode") teleCode: String,
    ): LegacyResponse<Unit>
}
