package unnamed

import com.google.gson.annotations.SerializedName

/** The "result" block of a media API answer: its code and the texts shown for it. */
data class ResultInfo(
    @SerializedName("code") val code: String = "",
    @SerializedName("message") val message: String? = null,
    @SerializedName("sub_message") val subMessage: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("action_text") val actionText: String? = null,
    @SerializedName("grade_code") val gradeCode: String? = null,
    @SerializedName("play_type") val playType: String? = null,
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("session_key") val sessionKey: String? = null,
    @SerializedName("playing_asset_name") val playingAssetName: String? = null,
    @SerializedName("playing_program_name") val playingProgramName: String? = null,
)
