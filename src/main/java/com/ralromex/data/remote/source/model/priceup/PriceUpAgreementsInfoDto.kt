/*
 * Carries Gson-parsed price-up agreement details: agreement date and round, customer number,
 * target type, a show flag, profile name and price-up pay date, each nullable when absent.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpAgreementsInfoDto(
    @c_2("agreeDate")
    val agreeDate: String?,
    @c_2("agreeRound")
    val agreeRound: Int?,
    @c_2("custNo")
    val custNo: Int?,
    @c_2("targetType")
    val targetType: InfoTargetType?,
    @c_2("show")
    val show: Boolean?,
    @c_2("profileName")
    val profileName: String?,
    @c_2("priceUpPayDate")
    val priceUpPayDate: String?
) {
    /**
     * MONTH is the only constant, so any other incoming value leaves targetType null.
     */
    enum class InfoTargetType {
        MONTH
    }
}
