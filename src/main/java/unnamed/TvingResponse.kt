/*
 * Response envelope: code, message, optional detail and a nullable payload from "data".
 */
package unnamed

data class TvingResponse<T>(
    @JsonField("code") val code: String,
    @JsonField("data") val result: T?,
    @JsonField("message") val message: String,
    @JsonField("detailMessage") val detailMessage: String?,
)
