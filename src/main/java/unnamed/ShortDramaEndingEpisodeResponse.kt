/*
 * Gson model for a short-drama ending-episode response. Every field is nullable with a null
 * default, so keys missing from the JSON stay null. toString lists all four fields and prints null
 * for missing ones.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ShortDramaEndingEpisodeResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("apiUrl") val apiUrl: String? = null,
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ShortDramaEndingEpisodeResponse")
        sb.append("(")
        sb.append("title=")
        sb.append(title)
        sb.append(", subTitle=")
        sb.append(subTitle)
        sb.append(", description=")
        sb.append(description)
        sb.append(", apiUrl=")
        sb.append(apiUrl)
        sb.append(")")
        return sb.toString()
    }
}
