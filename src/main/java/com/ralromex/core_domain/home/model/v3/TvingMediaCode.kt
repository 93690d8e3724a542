/*
 * Gson mapping of a JSON object that holds a single "mediaCode" string.
 */
package com.ralromex.core_domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TvingMediaCode(
    @c_2("mediaCode") val mediaCode: String
)
