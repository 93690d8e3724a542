/*
 * Mutable JSON model for a watch-history entry. Its private nullable fields are filled under their
 * @JsonKey names, and toWatchHistoryItem turns them into a non-null WatchHistoryItem. The
 * conversion replaces missing strings with empty strings and missing play times with 0, and hands
 * the image URL to a supplied mapper. equals, hashCode and toString cover all eleven fields.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

class WatchHistoryItemResponse {
    @JsonKey("code")
    private var code: String? = null

    @JsonKey("contentCode")
    private var contentCode: String? = null

    @JsonKey("title")
    private var title: String? = null

    @JsonKey("subTitle")
    private var subTitle: String? = null

    @JsonKey("imageUrl")
    private var imageUrl: String? = null

    @JsonKey("linkUrl")
    private var linkUrl: String? = null

    @JsonKey("totalPlayTime")
    private var totalPlayTime: Int? = null

    @JsonKey("lastPlayTime")
    private var lastPlayTime: Int? = null

    @JsonKey("remainPlayTime")
    private var remainPlayTime: Int? = null

    @JsonKey("voiceTitle")
    private var voiceTitle: String? = null

    /**
     * A nested response that is converted with toLabelVo during conversion.
     */
    @JsonKey("label")
    private var label: WatchHistoryLabelResponse? = null

    /**
     * The mapper gets the raw imageUrl, which may be null, and its result must be a non-null
     * String or the cast throws. A missing label becomes a default LabelVo(). Example: a response
     * with only title "A" set gives code "", title "A", totalPlayTime 0, voiceTitle "" and an
     * empty default label.
     */
    fun toWatchHistoryItem(imageUrlMapper: EventDispatchReference): WatchHistoryItem =
        WatchHistoryItem(
            code = code ?: "",
            contentCode = contentCode ?: "",
            title = title ?: "",
            subTitle = subTitle ?: "",
            imageUrl = imageUrlMapper.invoke(imageUrl) as String,
            linkUrl = linkUrl ?: "",
            totalPlayTime = totalPlayTime ?: 0,
            lastPlayTime = lastPlayTime ?: 0,
            remainPlayTime = remainPlayTime ?: 0,
            voiceTitle = voiceTitle ?: "",
            label = label?.toLabelVo() ?: LabelVo()
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchHistoryItemResponse) return false
        if (code != other.code) return false
        if (contentCode != other.contentCode) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (imageUrl != other.imageUrl) return false
        if (linkUrl != other.linkUrl) return false
        if (totalPlayTime != other.totalPlayTime) return false
        if (lastPlayTime != other.lastPlayTime) return false
        if (remainPlayTime != other.remainPlayTime) return false
        if (voiceTitle != other.voiceTitle) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0 to the hash, so two responses with the same nulls hash alike.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (contentCode?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (linkUrl?.hashCode() ?: 0)
        result = 31 * result + (totalPlayTime?.hashCode() ?: 0)
        result = 31 * result + (lastPlayTime?.hashCode() ?: 0)
        result = 31 * result + (remainPlayTime?.hashCode() ?: 0)
        result = 31 * result + (voiceTitle?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WatchHistoryItemResponse(code=$code, contentCode=$contentCode, title=$title, subTitle=$subTitle, " +
            "imageUrl=$imageUrl, linkUrl=$linkUrl, totalPlayTime=$totalPlayTime, lastPlayTime=$lastPlayTime, " +
            "remainPlayTime=$remainPlayTime, voiceTitle=$voiceTitle, label=$label)"
}
