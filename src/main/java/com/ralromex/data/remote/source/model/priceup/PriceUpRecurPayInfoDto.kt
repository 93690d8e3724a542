/*
 * Describes a product's recurring payment under a price-up, with identifiers, base and agreement
 * end dates, price-keep date, and the existing and price-up payment dates.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpRecurPayInfoDto(
    @c_2("productId")
    val productId: Int?,
    @c_2("productName")
    val productName: String?,
    @c_2("baseDate")
    val baseDate: String?,
    @c_2("agreementEndDate")
    val agreementEndDate: String?,
    @c_2("priceKeepDate")
    val priceKeepDate: String?,
    @c_2("existingPaymentDate")
    val existingPaymentDate: String?,
    @c_2("priceUpPaymentDate")
    val priceUpPaymentDate: String?,
    @c_2("remainedDays")
    val remainedDays: Int?,
    @c_2("nowPrice")
    val nowPrice: Int?,
    @c_2("newPrice")
    val newPrice: Int?
)
