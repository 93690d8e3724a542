/*
 * Holds one media code string, mapped from JSON by Gson.
 */
package com.ralromex.domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TvingMediaCode(
    @c_2("mediaCode")
    val mediaCode: String
)
