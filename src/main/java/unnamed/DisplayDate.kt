package unnamed

import com.google.gson.annotations.SerializedName

/** A band item's display period as the API sends it; [toModel] gives the domain form, missing ends as "". */
data class DisplayDate(
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
) {
    fun toModel(): DisplayDateVo = DisplayDateVo(start.orEmpty(), end.orEmpty())
}
