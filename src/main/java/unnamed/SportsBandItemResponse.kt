/*
 * Gson model for one sports band item: timing, status, period, home and away scores, label, title,
 * category and play time, each read from its annotated JSON key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the fields by reflection, so an absent key leaves the JVM default: 0 for the two
 * broadcast times and null elsewhere, whatever the Kotlin type says.
 */
data class SportsBandItemResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("stillshotUrl")
    val stillshotUrl: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("dateTime")
    val dateTime: Long?,
    @SerializedName("broadcastTime")
    val broadcastTime: Long?,
    @SerializedName("broadcastStartTime")
    val broadcastStartTime: Long,
    @SerializedName("broadcastEndTime")
    val broadcastEndTime: Long,
    @SerializedName("status")
    val status: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("home")
    val homeTeam: SportsTeamScoreDto,
    @SerializedName("away")
    val awayTeam: SportsTeamScoreDto,
    @SerializedName("label")
    val label: ProgramLabel?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("totalPlayTime")
    val totalPlayTime: Long?
)
