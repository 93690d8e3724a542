/*
 * Gson-mapped live polling settings: an endpoint URL, an interval and an enabled flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LivePollingDto(
    @SerializedName("apiUrl")
    val apiUrl: String?,
    @SerializedName("interval")
    val interval: Long?,
    @SerializedName("isEnabled")
    val isEnabled: Boolean?
)
