/*
 * Declares Retrofit suspend calls that check whether a download resolution may be used, and that
 * post a purchase receipt either to restore purchases or to register a Google subscription. The
 * receipt calls send form-encoded fields and return their own response types instead of
 * TvingResponse.
 */
package com.ralromex.core.bill.data.remote.service

import com.ralromex.inappbilling.data.PurchaseRestoreResponse
import com.ralromex.inappbilling.data.PurchaseSubscriptionsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.DownloadResolutionResponse
import unnamed.TvingResponse

/**
 * Each call returns a decoded body, so Retrofit throws HttpException on a non-2xx status. The
 * server reads the form field names as written. restorePurchase sends its osCode parameter under
 * the field osInfo, while subscribeTicket uses osCode.
 */
interface BillV2ApiService {
    /**
     * 소장권 소비 가능 여부 확인
     */
    @GET("v2/bill/hermes/download/resolution/check")
    suspend fun fetchDownloadQualityState(
        @Query("resolution") resolution: Int,
    ): TvingResponse<DownloadResolutionResponse>

    /**
     * 구매내역복원 API
     */
    @POST("v2/bill/aos/purchase/restore")
    @FormUrlEncoded

    suspend fun restorePurchase(
        @Field("reciptdata") receiptData: String,
        @Field("apiKey") apiKey: String,
        @Field("networkCode") networkCode: String,
        @Field("osInfo") osCode: String,
        @Field("screenCode") screenCode: String,
        @Field("teleCode") teleCode: String,
        @Field("pocType") pocType: String,
        @Field("deviceInfo") deviceInfo: String,
    ): PurchaseRestoreResponse

    /**
     * 구글 이용권 결제 API
     *
     * @param pocType 기기 타입
     */
    @POST("v2/bill/aos/purchased/subscriptions")
    @FormUrlEncoded
    suspend fun subscribeTicket(
        @Field("reciptdata") receiptData: String,
        @Field("networkCode") networkCode: String,
        @Field("osCode") osCode: String,
        @Field("screenCode") screenCode: String,
        @Field("teleCode") teleCode: String,
        @Field("pocType") pocType: String,
    ): PurchaseSubscriptionsResponse
}
