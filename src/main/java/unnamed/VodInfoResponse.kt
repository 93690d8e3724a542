/*
 * Maps a viewed-VOD server response to a VodInfo, with every string field defaulting to an empty
 * string when absent.
 */
package unnamed

data class VodInfoResponse(
    @SerializedKey("content_code")
    private val contentCode: String? = "",
    @SerializedKey("content_type")
    private val contentType: String? = "",
    @SerializedKey("content")
    private val content: VodContent? = null,
    @SerializedKey("master_seq")
    private val masterSeq: String? = "",
    @SerializedKey("viewDate")
    private val viewDate: String? = "",
    @SerializedKey("lastPlayTime")
    private val lastPlayTime: String? = "",
    @SerializedKey("favorite_yn")
    private val favoriteYn: String? = "",
    @SerializedKey("fan_yn")
    private val fanYn: String? = "",
) {

    /**
     * A null content gives a null content in the result, and a null contentCode becomes an empty
     * string; the other strings are passed through as they are.
     */
    fun toVodInfo(index: Int, context: ContentContext): VodInfo = VodInfo(
        content?.toContent(index, context), contentType, viewDate, masterSeq, lastPlayTime,
        contentCode ?: ""
    )
}
