/*
 * Holds the price-up template payload that Gson fills from JSON. It has top-level display settings
 * (agreeRound, matchData, showDuration, showType) and two Type groups. Each group lists Template
 * entries with a path, text lines and a detail URL. Every field is nullable, so an absent key
 * arrives as null.
 */
package com.ralromex.data.remote.source.model.priceup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PriceUpTemplateInfoDto(
    @c_2("agreeRound") val agreeRound: Int?,
    @c_2("matchData") val matchData: Map<String, Any>?,
    @c_2("showDuration") val showDuration: Int?,
    @c_2("showType") val showType: String?,
    @c_2("type1") val type1: Type?,
    @c_2("type2") val type2: Type?
) {
    /**
     * The constants keep their lowercase names, so name() returns exactly nowPrice or newPrice.
     */
    enum class PriceUpKind {
        nowPrice, newPrice
    }

    @Keep
    data class Type(
        @c_2("list") val list: List<Template>?,
        @c_2("type") val type: String?
    ) {
        @Keep
        data class Template(
            @c_2("path") val path: String?,
            @c_2("template") val template: TemplateType?,
            @c_2("text") val text: List<String>?,
            @c_2("appNoticeDetailUrl") val appNoticeDetailUrl: String?
        )
    }
}
