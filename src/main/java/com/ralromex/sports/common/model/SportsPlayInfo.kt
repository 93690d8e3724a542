/*
 * Gson-mapped play target for a sports channel, which Gson maps to Kotlin property names through
 * SerializedName, so names such as channelCode differ from the JSON keys.
 */
package com.ralromex.sports.common.model

import com.google.gson.annotations.SerializedName

data class SportsPlayInfo(
    @SerializedName("code") val channelCode: String?,
    @SerializedName("roomId") val roomId: String?,
    @SerializedName("gameCode") val gameCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subTitle: String?,
    @SerializedName("imageUrl") val coverImageUrl: String?,
    @SerializedName("switchChannels") val switchChannels: List<SwitchChannel>? = null,
) {
    /**
     * One alternative channel entry: name is read from either the name or the channelName key, and
     * every field is nullable with a null default.
     */
    data class SwitchChannel(
        @SerializedName("code") val code: String? = null,
        @SerializedName(
            "name", alternate = ["channelName"]
        ) val name: String? = null,
        @SerializedName("isSelected") val isSelected: Boolean? = null,
        @SerializedName("logoImageUrl") val logoImageUrl: String? = null,
    )
}
