/*
 * A button style for shorts parsed by Gson. Either field is null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortsButtonStyleResponse(
    @SerializedName("size")
    val size: String?,
    @SerializedName("color")
    val color: String?,
)
