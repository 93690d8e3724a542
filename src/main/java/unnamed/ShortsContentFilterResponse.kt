/*
 * Carries five optional texts of a content filter, which a serializer fills through the
 * SerializedKey names; with getters only, the fields cannot be set from outside. equals, hashCode
 * and toString all use the same five fields, so two responses with equal texts compare equal and
 * hash alike.
 */
package unnamed

/**
 * 쇼츠 콘텐츠 필터 응답
 *
 * @property imageUrl 이미지 URL
 * @property title 타이틀
 * @property subTitle 서브 타이틀
 * @property message 메시지
 * @property detailMessage 상세 메시지
 */
class ShortsContentFilterResponse {
    @SerializedKey("imageUrl")
    private var imageUrl: String? = null

    @SerializedKey("title")
    private var title: String? = null

    @SerializedKey("subTitle")
    private var subTitle: String? = null

    @SerializedKey("message")
    private var message: String? = null

    @SerializedKey("detailMessage")
    private var detailMessage: String? = null

    /**
     * 상세 메시지
     */
    fun getDetailMessage(): String? = detailMessage

    /**
     * 이미지 URL
     */
    fun getImageUrl(): String? = imageUrl

    /**
     * 메시지
     */
    fun getMessage(): String? = message

    /**
     * 서브 타이틀
     */
    fun getSubTitle(): String? = subTitle

    /**
     * 타이틀
     */
    fun getTitle(): String? = title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortsContentFilterResponse) return false

        return imageUrl == other.imageUrl &&
            title == other.title &&
            subTitle == other.subTitle &&
            message == other.message &&
            detailMessage == other.detailMessage
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with 0 for null: all fields null
     * gives 0, and only imageUrl set with hash h gives 923521 times h, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (detailMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShortsContentFilterResponse(imageUrl=$imageUrl, title=$title, " +
            "subTitle=$subTitle, message=$message, detailMessage=$detailMessage)"
    }
}
