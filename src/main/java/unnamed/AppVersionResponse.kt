package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/** The store's app version: the current version, the update type (F forced, N normal), the block flag (Y) and its texts. */
data class AppVersionResponse(
    @JsonField("curVer") val curVer: String?,
    @JsonField("updateType") val updateType: String?,
    @JsonField("block") val block: String?,
    @JsonField("blockMsg") val blockMsg: String?,
    @JsonField("notify") val notify: String?,
    @JsonField("updUrl") val updUrl: String?,
)
