package unnamed

import com.google.gson.annotations.SerializedName

/** One device registered to the account (the device list call's entries): its id, model name and registration date. */
data class ChannelItemDto(
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("reg_date") val regDate: String?,
)
