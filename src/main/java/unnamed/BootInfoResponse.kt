package unnamed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Boot configuration body of the gateway's boot call (gw/api/{poc}/boot): the stream type that sets the
 * default download quality, the boot version and the app version block the start's update check reads.
 */
data class BootInfoResponse(
    @JsonField("streamType") val streamType: String?,
    @JsonField("bootVersion") val bootVersion: String?,
    @JsonField("appVersion") val appVersion: AppVersionResponse?,
    /** The hosts a web view may load (the web view whitelist). */
    @JsonField("allowWebviewUrl") val allowWebviewUrl: List<String>? = null,
)

/** The store's app version: the current version, the update type (F forced, N normal), the block flag (Y) and its texts. */
data class AppVersionResponse(
    @JsonField("curVer") val curVer: String?,
    @JsonField("updateType") val updateType: String?,
    @JsonField("block") val block: String?,
    @JsonField("blockMsg") val blockMsg: String?,
    @JsonField("notify") val notify: String?,
    @JsonField("updUrl") val updUrl: String?,
)
