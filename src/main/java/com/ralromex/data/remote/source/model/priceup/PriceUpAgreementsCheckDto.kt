/*
 * Holds the Gson-parsed result of a price-up agreements check: an outcome code, a target type and
 * two optional display durations.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpAgreementsCheckDto(
    @c_2("result")
    val result: CheckResult?,
    @c_2("targetType")
    val targetType: CheckTargetType?,
    @c_2("naverShowDuration")
    val naverShowDuration: Int?,
    @c_2("showDuration")
    val showDuration: Int?
) {
    /**
     * Gson matches these constants by name; an unlisted value parses as null.
     */
    enum class CheckResult {
        P, A, D, N, E
    }

    enum class CheckTargetType {
        MONTH
    }
}
