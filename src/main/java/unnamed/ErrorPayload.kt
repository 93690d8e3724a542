package unnamed

import com.google.gson.annotations.SerializedName

/** The body of a failed API answer: its error code and the title and message shown for it. */
data class ErrorPayload(
    @SerializedName("code") val code: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
)
