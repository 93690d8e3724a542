/*
 * Request body holding a single media code, serialized under the name mediaCode.
 */
package unnamed

data class TvingMediaCodeRequest(
    @field:SerializedName("mediaCode")
    private val mediaCode: String
)
