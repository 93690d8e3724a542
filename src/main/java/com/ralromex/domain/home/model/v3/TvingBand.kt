/*
 * Gson-mapped model of one home band holding its type, name, content items and several URLs; every
 * field is nullable, so any absent key stays null.
 */
package com.ralromex.domain.home.model.v3

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ralromex.domain.home.type.BandType

@Keep
data class TvingBand(
    @SerializedName("bandType") val bandType: BandType?,

    @SerializedName("bandName") val bandName: String?,

    @SerializedName("items") val bandList: List<TvingContent>?,

    @SerializedName("moreUrl") val moreUrl: String?,

    @SerializedName("nextApiUrl") val nextApiUrl: String?,

    @SerializedName("apiUrl") val apiUrl: String?,

    @SerializedName("linkUrl") val linkUrl: String?
)
