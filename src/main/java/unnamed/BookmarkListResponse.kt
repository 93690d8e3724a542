package unnamed

import com.google.gson.annotations.SerializedName

/** The bookmarked-channel list answer (bff/app/v3/bookmark/list): bands of channels and the paging state. */
data class BookmarkListResponse(
    @SerializedName("items") val items: List<BookmarkBandResponse>? = null,
    @SerializedName("pagination") val pagination: Pagination? = null,
) {
    /** One band of bookmarked channels. */
    data class BookmarkBandResponse(
        @SerializedName("bandType") val bandType: String? = null,
        @SerializedName("bandName") val bandName: String? = null,
        @SerializedName("items") val items: List<BookmarkChannelResponse>? = null,
    )

    /** One channel of a band and whether it is bookmarked. */
    data class BookmarkChannelResponse(
        @SerializedName("code") val code: String? = null,
        @SerializedName("logoImageUrl") val logoImageUrl: String? = null,
        @SerializedName("channelName") val channelName: String? = null,
        @SerializedName("bookmarked") val bookmarked: Boolean? = null,
    )
}
