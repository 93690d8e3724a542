/*
 * Holds player setup data that Gson reads from JSON. Several JSON keys map onto differently named
 * properties, such as code to channelCode and imageUrl to coverImageUrl. Every field may be null.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class InitialPlayerInfo(
    @SerializedName("code")
    val channelCode: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("gameCode")
    val gameCode: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subTitle: String?,
    @SerializedName("imageUrl")
    val coverImageUrl: String?,
    @SerializedName("switchChannels")
    val switchChannels: List<SwitchChannel>? = null,
) {
    /**
     * One switchable channel entry. Gson fills name from either the name or the channelName key,
     * and every field defaults to null.
     */
    data class SwitchChannel(
        @SerializedName("code")
        val code: String? = null,
        @SerializedName(value = "name", alternate = ["channelName"])
        val name: String? = null,
        @SerializedName("isSelected")
        val isSelected: Boolean? = null,
        @SerializedName("logoImageUrl")
        val logoImageUrl: String? = null
    )
}
