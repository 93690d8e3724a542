/*
 * Wraps the JSON bands array as a list of TvingBand entries.
 */
package com.ralromex.domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TvingBandList(
    @SerializedName("bands") val bandList: List<TvingBand>
)
