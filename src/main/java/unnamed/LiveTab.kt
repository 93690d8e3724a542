package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One tab of a live channel's detail screen as the server sends it: its type, title and the API
 * that fills it (the fields of NewLiveMetaTab).
 */
data class LiveTab(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("apiUrl") val apiUrl: String? = null,
)
