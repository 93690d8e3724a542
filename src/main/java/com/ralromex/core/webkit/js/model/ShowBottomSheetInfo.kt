/*
 * Bottom sheet message data read from JSON by Gson; the badge_image key lands in badgeImageUrl,
 * the only nullable field.
 */
package com.ralromex.core.webkit.js.model

import com.google.gson.annotations.SerializedName

data class ShowBottomSheetInfo(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("isMyMessage") val isMyMessage: Boolean,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("message") val message: String,
    @SerializedName("badge_image") val badgeImageUrl: String?
)
