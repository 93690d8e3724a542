/*
 * Gson-mapped response header with a nullable message and numeric status.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField

data class CommonHeader(
    @JsonField("message")
    val message: String?,

    @JsonField("status")
    val status: Int?,
)
