/*
 * Holds a name in English and Korean plus a Korean prefix, as read by Gson; any of the three can
 * be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VodName(
    @SerializedName("en") val en: String?,
    @SerializedName("ko") val ko: String?,
    @SerializedName("prefix_ko") val prefixKo: String?,
) {
    override fun toString(): String {
        return "CommonVodName(en=$en, ko=$ko, prefixKo=$prefixKo)"
    }
}
