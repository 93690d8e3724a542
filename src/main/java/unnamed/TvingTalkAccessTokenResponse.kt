/*
 * Holds an access token and its expiresAt value parsed by Gson, each null when missing from the
 * JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TvingTalkAccessTokenResponse(
    @SerializedName("token") val token: String? = null,
    @SerializedName("expiresAt") val expiresAt: Long? = null
) {
    override fun toString(): String =
        "TvingTalkAccessTokenResponse(token=" + token + ", expiresAt=" + expiresAt + ")"
}
