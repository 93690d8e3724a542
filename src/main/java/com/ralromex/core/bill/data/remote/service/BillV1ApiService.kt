/*
 * Declares Retrofit suspend calls that withdraw a membership termination request and that drive
 * the price-increase agreement popup: reading it, saving agreement through query parameters only,
 * and suppressing it for a period. Each result is wrapped in TvingResponse, with Unit where no
 * payload is read.
 */
package com.ralromex.core.bill.data.remote.service

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.CancelPlanTerminationApplicationRequest
import unnamed.DarkPatternAgreementResponse
import unnamed.DarkPatternInfoResponse
import unnamed.TvingResponse

/**
 * Relative paths resolve against the base URL of the Retrofit instance that builds this interface.
 */
interface BillV1ApiService {
    /**
     * 멤버십 해지신청 취소 정보 조회
     */
    @POST("bill/recurpay/v1/recovery-expire")
    suspend fun cancelPlanTerminationApplication(
        @Body request: CancelPlanTerminationApplicationRequest
    ): TvingResponse<Unit>

    /**
     * 팝업창 호출 API
     */
    @GET("bill/price-increase/v1/agreement-popup")
    suspend fun fetchDarkPatternInfo(): TvingResponse<DarkPatternInfoResponse>

    /**
     * 다크 패턴 동의/철회 정보 저장
     */
    @POST("bill/price-increase/v1/agree")
    suspend fun updateDarkPatternAgreementState(
        @Query("pocType") pocType: String,
        @Query("screenCode") screenCode: String,
        @Query("osCode") osCode: String,
    ): TvingResponse<DarkPatternAgreementResponse>

    /**
     * 다크패턴 팝업 보지 않기 기간 API
     */
    @POST("bill/price-increase/v1/agreement-popup-stop")
    suspend fun updateDarkPatternDisappearancePeriod(): TvingResponse<Unit>
}
