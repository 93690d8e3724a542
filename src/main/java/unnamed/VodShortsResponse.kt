/*
 * One page of shorts items, plus a nullable URL for the next page.
 */
package unnamed

data class VodShortsResponse(
    @field:JsonName("items") val items: List<VodShortsItem>,
    @field:JsonName("nextApiUrl") val nextApiUrl: String?,
)
