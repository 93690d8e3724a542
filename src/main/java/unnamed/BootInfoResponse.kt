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
