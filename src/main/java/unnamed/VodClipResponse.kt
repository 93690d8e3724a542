/*
 * Maps the JSON keys items and nextApiUrl onto a clip list and a nullable string.
 */
package unnamed

data class VodClipResponse(
    @field:JsonField("items") val items: List<VodClipItem>,
    @field:JsonField("nextApiUrl") val nextApiUrl: String?
)
