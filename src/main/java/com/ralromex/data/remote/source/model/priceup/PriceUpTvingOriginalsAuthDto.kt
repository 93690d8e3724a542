/*
 * Gson model with one nullable viewAuth flag, which stays null when the key is omitted.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpTvingOriginalsAuthDto(
    @c_2("viewAuth") val viewAuth: Boolean?
)
