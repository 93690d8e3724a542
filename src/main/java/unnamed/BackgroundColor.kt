package unnamed

import com.google.gson.annotations.SerializedName

/** A content item's background colour as the API sends it; [toModel] gives the domain form. */
data class BackgroundColor(
    @SerializedName("color") val color: String? = null,
) {
    fun toModel(): ColorSpec2 = ColorSpec2(color)
}
