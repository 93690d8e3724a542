/*
 * Holds the live detail metadata response in the form Gson deserializes it. Each JSON key is bound
 * by @SerializedName, so a Kotlin property name can differ from its key: stillshotUrl maps to
 * stillShotUrl, and bands maps to bandList.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var that defaults to null, so any key missing from the JSON stays
 * null and callers must null-check it. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor, which Gson can use to build instances.
 */
data class NewLiveDetailMetaResponse(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("contentCode")
    var contentCode: String? = null,
    @SerializedName("programCode")
    var programCode: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("channelName")
    var channelName: String? = null,
    @SerializedName("imageUrl")
    var imageUrl: String? = null,
    @SerializedName("logoImageUrl")
    var logoImageUrl: String? = null,
    @SerializedName("stillshotUrl")
    var stillShotUrl: String? = null,
    @SerializedName("liveRating")
    var liveRating: Double? = null,
    @SerializedName("viewerCount")
    var viewerCount: Int? = null,
    @SerializedName("isBookmarked")
    var isBookmarked: Boolean? = null,
    @SerializedName("isTvingTV")
    var isTvingTV: Boolean? = null,
    @SerializedName("broadcastStartTime")
    var broadcastStartTime: Long? = null,
    @SerializedName("broadcastEndTime")
    var broadcastEndTime: Long? = null,
    @SerializedName("tabs")
    var tabs: List<LiveTab>? = null,
    @SerializedName("isTalkEnabled")
    var isTalkEnabled: Boolean? = null,
    @SerializedName("isTalkAutoOpen")
    var isTalkAutoOpen: Boolean? = null,
    @SerializedName("label")
    var label: LabelInfo? = null,
    @SerializedName("bands")
    var bandList: List<NewLiveBandMetaResponse>? = null,
    @SerializedName("polling")
    var polling: LivePolling? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("color")
    var color: LiveColor? = null,
    @SerializedName("commerce")
    var commerce: LiveCommerceDto? = null,
    @SerializedName("authGate")
    var authGate: AuthGateResponse? = null
)
