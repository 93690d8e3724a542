/*
 * Models a JSON response of tabs and items, mapped by the JsonKey names. Every field is nullable,
 * including both lists, so readers must handle absent values.
 */
package unnamed

data class LiveReservationsResponse(
    @JsonKey("tabs")
    val tabs: List<TabResponse>?,
    @JsonKey("items")
    val items: List<ItemResponse>?,
) {
    data class TabResponse(
        @JsonKey("type")
        val type: String?,
        @JsonKey("title")
        val title: String?,
        @JsonKey("apiUrl")
        val apiUrl: String?,
        @JsonKey("isSelected")
        val isSelected: Boolean?,
    )

    data class ItemResponse(
        @JsonKey("code")
        val code: String?,
        @JsonKey("title")
        val title: String?,
        @JsonKey("imageUrl")
        val imageUrl: String?,
        @JsonKey("channelName")
        val channelName: String?,
        @JsonKey("subTitle")
        val subTitle: String?,
        @JsonKey("linkUrl")
        val linkUrl: String?,
        @JsonKey("label")
        val label: LabelResponse?,
    ) {
        /**
         * Wraps a single nullable isOriginal flag found under the item's label key.
         */
        data class LabelResponse(
            @JsonKey("isOriginal")
            val isOriginal: Boolean?,
        )
    }
}
