/*
 * Holds one response of short-drama content items with previous and next API URLs, a total count
 * and descriptive strings.
 */
package unnamed

import com.ralromex.player.core.data.dto.ShortDramaContentResponse

/**
 * Every field is nullable and defaults to null, so absent JSON keys still build an instance.
 */
data class ShortDramaFeedResponse(
    @JsonField("items")
    val items: List<ShortDramaContentResponse>? = null,
    @JsonField("prevApiUrl")
    val prevApiUrl: String? = null,
    @JsonField("nextApiUrl")
    val nextApiUrl: String? = null,
    @JsonField("totalCount")
    val totalCount: Int? = null,
    @JsonField("type")
    val type: String? = null,
    @JsonField("bandModel")
    val bandModel: String? = null,
    @JsonField("abtestGroup")
    val abtestGroup: String? = null,
)
