/*
 * Maps the JSON body of a live detail meta response onto one Gson data class. Colour and commerce
 * come in as the two DTOs above, while tabs, label, bands, polling and authGate come in as further
 * nested types.
 */
package com.ralromex.core.data.remote.source.live

import com.google.gson.annotations.SerializedName
import unnamed.af9
import unnamed.hda
import unnamed.jj0
import unnamed.kga
import unnamed.puj

/**
 * Every property is nullable, so Gson leaves any key the JSON omits as null, and callers must
 * check each one. Two property names differ from their JSON keys: stillshotUrl fills stillShotUrl
 * and bands fills bandList. A renamed property therefore needs its annotation kept.
 */
data class NewLiveDetailMetaResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("contentCode") val contentCode: String?,
    @SerializedName("programCode") val programCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("channelName") val channelName: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("logoImageUrl") val logoImageUrl: String?,
    @SerializedName("stillshotUrl") val stillShotUrl: String?,
    @SerializedName("liveRating") val liveRating: Double?,
    @SerializedName("viewerCount") val viewerCount: Int?,
    @SerializedName("isBookmarked") val isBookmarked: Boolean?,
    @SerializedName("isTvingTV") val isTvingTV: Boolean?,
    @SerializedName("broadcastStartTime") val broadcastStartTime: Long?,
    @SerializedName("broadcastEndTime") val broadcastEndTime: Long?,
    @SerializedName("tabs") val tabs: List<hda>?,
    @SerializedName("isTalkEnabled") val isTalkEnabled: Boolean?,
    @SerializedName("isTalkAutoOpen") val isTalkAutoOpen: Boolean?,
    @SerializedName("label") val label: af9?,
    @SerializedName("bands") val bandList: List<puj>?,
    @SerializedName("polling") val polling: kga?,
    @SerializedName("type") val type: String?,
    @SerializedName("color") val color: LiveColorDto?,
    @SerializedName("commerce") val commerce: LiveCommerceDto?,
    @SerializedName("authGate") val authGate: jj0?,
)
