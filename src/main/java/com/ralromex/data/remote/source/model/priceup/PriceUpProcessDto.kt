/*
 * Holds a price-up process response with agreement date, price-up pay date and round, each
 * nullable.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpProcessDto(
    @c_2("agreeDate")
    val agreeDate: String?,
    @c_2("priceUpPayDate")
    val priceUpPayDate: String?,
    @c_2("agreeRound")
    val agreeRound: Int?

)
