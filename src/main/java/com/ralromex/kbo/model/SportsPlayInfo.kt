/*
 * Gson-mapped play info for a room and game, plus an optional list of channels to switch between.
 */
package com.ralromex.kbo.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys map to renamed properties, such as "code" to channelCode and "imageUrl" to
 * coverImageUrl; absent keys leave properties null.
 */
@Keep
data class SportsPlayInfo(
    @SerializedName(value = "code") val channelCode: String?,
    @SerializedName(value = "roomId") val roomId: String?,
    @SerializedName(value = "gameCode") val gameCode: String?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "subtitle") val subTitle: String?,
    @SerializedName(value = "imageUrl") val coverImageUrl: String?,
    @SerializedName(value = "switchChannels") val switchChannels: List<SwitchChannel>? = null
) {

    /**
     * Name reads either "name" or "channelName"; Gson uses whichever appears last.
     */
    data class SwitchChannel(
        @SerializedName(value = "code") val code: String? = null,
        @SerializedName(value = "name", alternate = ["channelName"]) val name: String? = null,
        @SerializedName(value = "isSelected") val isSelected: Boolean? = null,
        @SerializedName(value = "logoImageUrl") val logoImageUrl: String? = null
    )
}
