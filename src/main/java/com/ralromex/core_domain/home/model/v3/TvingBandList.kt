/*
 * Top-level wrapper that maps the JSON "bands" array to TvingBand objects.
 */
package com.ralromex.core_domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class TvingBandList(
    @c_2("bands") val bandList: List<TvingBand>
)
