package unnamed

import com.google.gson.annotations.SerializedName

/** Label flags of a short drama item, as the server sends them; absent flags stay null. */
data class ShortDramaBadgeDto(
    @SerializedName("newProg") val newProg: Boolean? = null,
    @SerializedName("vertical") val vertical: Boolean? = null,
    @SerializedName("uhdYn") val uhdYn: Boolean? = null,
    @SerializedName("hd") val hd: Boolean? = null,
    @SerializedName("s4k") val s4k: Boolean? = null,
    @SerializedName("dolbyYn") val dolbyYn: Boolean? = null,
    @SerializedName("hevc") val hevc: Boolean? = null,
    @SerializedName("sdr10") val sdr10: Boolean? = null,
    @SerializedName("mark") val mark: Boolean? = null,
    @SerializedName("smr") val smr: Boolean? = null,
)
