/*
 * A Gson-mapped list response whose items are converted record by record. The result is either a
 * page that keeps the next URL or a plain list without it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TvingContentListResponse(
    @SerializedName("items")
    private val contentList: List<TvingContentResponse>,
    @SerializedName("nextApiUrl")
    private val nextApiUrl: String?
) {
    fun toResponse(): ContentListPage {
        return ContentListPage(
            items = contentList.map(TvingContentResponse::toRecord),
            nextUrl = nextApiUrl
        )
    }

    fun toContentItems(): ArrayList<Any?> {
        return ArrayList(contentList.map(TvingContentResponse::toRecord))
    }
}
