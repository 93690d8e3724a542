/*
 * Gson-mapped request body pairing a language code with an optional label and a private type
 * field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AudioPreferenceRequest(
    @SerializedName("lang_cd") val language: String,
    @SerializedName("type") private val type: String = "",
    @SerializedName("label") val label: String?
)
