/*
 * Request body that Gson serializes for a price-up process call; its var fields can be set after
 * construction.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpProcessRequestBody(
    @c_2("operationType")
    var operationType: String?,
    @c_2("pocType")
    var pocType: String?,
    @c_2("location")
    var location: String?
)
