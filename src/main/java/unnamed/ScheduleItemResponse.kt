/*
 * Gson model for one schedule entry. It maps each JSON key of the same name to a nullable property
 * that defaults to null, so keys absent from the payload leave the property null. It holds
 * broadcast timing and reservation flags alongside sports fields such as home and away teams,
 * inning and quarter. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so each consumer must handle null for each field it reads.
 */
data class ScheduleItemResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("channelCode") val channelCode: String? = null,
    @SerializedName("label") val label: ScheduleLabelResponse? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("scheduleCode") val scheduleCode: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("broadcastStartTime") val broadcastStartTime: Long? = null,
    @SerializedName("broadcastEndTime") val broadcastEndTime: Long? = null,
    @SerializedName("isReservable") val isReservable: Boolean? = null,
    @SerializedName("isPrerelease") val isPrerelease: Boolean? = null,
    @SerializedName("isReserved") val isReserved: Boolean? = null,
    @SerializedName("stillshotUrl") val stillshotUrl: String? = null,
    @SerializedName("dateTime") val dateTime: Long? = null,
    @SerializedName("stadium") val stadium: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("away") val away: ScheduleTeamResponse? = null,
    @SerializedName("home") val home: ScheduleTeamResponse? = null,
    @SerializedName("inning") val inning: Int? = null,
    @SerializedName("topBottom") val topBottom: String? = null,
    @SerializedName("quarter") val quarter: String? = null,
    @SerializedName("quarterStatus") val quarterStatus: String? = null
)
