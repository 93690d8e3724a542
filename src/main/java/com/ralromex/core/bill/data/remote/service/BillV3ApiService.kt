/*
 * Declares Retrofit suspend calls that charge points with a Google purchase and that fetch a
 * temporary account token.
 */
package com.ralromex.core.bill.data.remote.service

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import unnamed.AccountTokenResponse
import unnamed.ChargePointGoogleRequest
import unnamed.ChargePointGoogleResponse
import unnamed.TvingResponse

/**
 * The Retrofit converter serializes the charge request as the body, and the token GET sends no
 * parameters.
 */
interface BillV3ApiService {
    /**
     * 포인트 충전 - 구글
     */
    @POST("bill/inapp/v2/google")
    suspend fun chargePointByGoogle(
        @Body request: ChargePointGoogleRequest
    ): TvingResponse<ChargePointGoogleResponse>

    /**
     * 포인트 임시 토큰 생성
     */
    @GET("bill/inapp/v2/account-token")
    suspend fun fetchAccountToken(): TvingResponse<AccountTokenResponse>
}
