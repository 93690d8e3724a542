/*
 * Gson mapping of one home-screen band: its type, name, items, paging and link URLs, ads,
 * categories, refresh interval and an Amplitude analytics block.
 */
package com.ralromex.core_domain.home.model.v3

import androidx.annotation.Keep
import bq.d_2
import bq.l_2
import com.ralromex.core_domain.analytics.model.Amplitude
import cq.b_2
import eq.a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nearly every field is nullable with no default, so callers must handle any key absent from the
 * JSON; note that bandList is read from the "items" key.
 */
@Keep
data class TvingBand(
    @c_2("bandType") val bandType: a_2?,
    @c_2("bandName") val bandName: String?,
    @c_2("items") val bandList: List<b_2>?,
    @c_2("moreUrl") val moreUrl: String?,
    @c_2("nextApiUrl") val nextApiUrl: String?,
    @c_2("apiUrl") val apiUrl: String?,
    @c_2("linkUrl") val linkUrl: String?,
    @c_2("abtestGroup") val abtestGroup: String?,
    @c_2("bandCode") val bandCode: String?,
    @c_2("bandModel") val bandModel: String?,
    @c_2("outStreamAd") val outStreamAd: l_2? = null,
    @c_2("categories") val categories: List<d_2>?,
    @c_2("displayAds") val displayAds: zo.b_2?,
    @c_2("interval") val interval: Int?,
    @c_2("amplitude") val amplitude: Amplitude?,
)
