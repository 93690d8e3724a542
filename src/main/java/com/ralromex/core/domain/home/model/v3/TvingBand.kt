/*
 * Holds one band of content as Gson reads it from JSON, binding each property to its JSON key
 * through @SerializedName, so the key "items" fills bandList. Every property is nullable, so a
 * missing key can leave null in its place.
 */
package com.ralromex.core.domain.home.model.v3

import androidx.annotation.Keep
import ap.DisplayAds
import com.ralromex.core.domain.analytics.model.Amplitude
import eq.Category
import eq.OutStreamAd
import fq.BandItem
import hq.BandType
import com.google.gson.annotations.SerializedName

@Keep
data class TvingBand(
    @SerializedName("bandType") val bandType: BandType?,

    @SerializedName("bandName") val bandName: String?,

    @SerializedName("items") val bandList: List<BandItem>?,

    @SerializedName("moreUrl") val moreUrl: String?,

    @SerializedName("nextApiUrl") val nextApiUrl: String?,

    @SerializedName("apiUrl") val apiUrl: String?,

    @SerializedName("linkUrl") val linkUrl: String?,

    @SerializedName("abtestGroup") val abtestGroup: String?,

    @SerializedName("bandCode") val bandCode: String?,

    @SerializedName("bandModel") val bandModel: String?,

    @SerializedName("outStreamAd") val outStreamAd: OutStreamAd? = null,

    @SerializedName("categories") val categories: List<Category>?,

    @SerializedName("displayAds") val displayAds: DisplayAds?,

    @SerializedName("interval")
    val interval: Int?,
    @SerializedName("amplitude")
    val amplitude: Amplitude?,

    ) {
}
