package com.ralromex.core.data.remote.source.model.home.v3

import androidx.annotation.Keep
import com.ralromex.core.data.remote.source.model.home.CategoryResponse
import hs.OutStreamAdResponse
import `is`.BandItemResponse
import iv.Band
import kv.BandType
import `as`.AmplitudeResponse
import com.google.gson.annotations.SerializedName
import zr.DisplayAdsResponse

/**
 * Keep stops shrinking from renaming or removing the class and its fields, so Gson reflection can
 * still match the JSON key names.
 */
@Keep
data class TvingBandResponse(
    @SerializedName("bandType")
    val bandType: String?,
    @SerializedName("bandName")
    val bandName: String?,
    @SerializedName("items")
    val bandList: List<BandItemResponse>?,
    @SerializedName("moreUrl")
    val moreUrl: String?,
    @SerializedName("nextApiUrl")
    val nextApiUrl: String?,
    @SerializedName("apiUrl")
    val apiUrl: String?,
    @SerializedName("linkUrl")
    val linkUrl: String?,
    @SerializedName("abtestGroup")
    val abtestGroup: String?,
    @SerializedName("bandCode")
    val bandCode: String?,
    @SerializedName("bandModel")
    val bandModel: String?,
    @SerializedName("outStreamAd")
    val outStreamAd: OutStreamAdResponse? = null,
    @SerializedName("categories")
    val categories: List<CategoryResponse>?,
    @SerializedName("displayAds")
    val displayAds: DisplayAdsResponse?,
    @SerializedName("interval")
    val interval: Int?,
    @SerializedName("amplitude")
    val amplitude: AmplitudeResponse?,
    @SerializedName("backgroundImageUrl")
    val backgroundImageUrl: String? = null
) {
    /**
     * Fields are copied one to one, and null passes through unchanged. A missing items list stays
     * null rather than becoming empty, and each nested response is converted only when it is
     * present. The bandType string goes through BandType.from only when it is non-null.
     */
    fun toDomain() =
        Band(
            bandType = bandType?.let { BandType.from(it) },
            bandName = bandName,
            bandList = bandList?.map { it.toDomain() },
            moreUrl = moreUrl,
            nextApiUrl = nextApiUrl,
            apiUrl = apiUrl,
            linkUrl = linkUrl,
            abtestGroup = abtestGroup,
            bandCode = bandCode,
            bandModel = bandModel,
            outStreamAd = outStreamAd?.toDomain(),
            categories = categories?.map { it.toDomain() },
            displayAds = displayAds?.toDomain(),
            interval = interval,
            amplitude = amplitude?.toDomain(),
            backgroundImageUrl = backgroundImageUrl
        )
}
