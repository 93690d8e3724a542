/*
 * Holds one channel's code, name and image URL with its TvingBand list, which Gson reads from the
 * JSON key bands.
 */
package com.ralromex.core_domain.live.model

import androidx.annotation.Keep

import com.ralromex.core_domain.home.model.v3.TvingBand

import com.google.gson.annotations.SerializedName

@Keep
data class ChannelBandList(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("bands") val bandList: List<TvingBand>
)
