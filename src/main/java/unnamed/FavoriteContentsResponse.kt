/*
 * Describes the JSON shape of a favorites listing: optional tabs with type, title, API URL and
 * selection flag, and optional items with code, image, titles and link.
 */
package unnamed

data class FavoriteContentsResponse(
    @JsonField("tabs") val tabs: List<TabResponse>?,
    @JsonField("items") val items: List<ItemResponse>?
) {
    data class TabResponse(
        @JsonField("type") val type: String?,
        @JsonField("title") val title: String?,
        @JsonField("apiUrl") val apiUrl: String?,
        @JsonField("isSelected") val isSelected: Boolean?
    )

    data class ItemResponse(
        @JsonField("code") val code: String?,
        @JsonField("imageUrl") val imageUrl: String?,
        @JsonField("title") val title: String?,
        @JsonField("subTitle") val subTitle: String?,
        @JsonField("linkUrl") val linkUrl: String?
    )
}
