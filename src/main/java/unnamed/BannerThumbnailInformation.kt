package unnamed

/**
 * 배너 썸네일 정보
 *
 * @property linkUrl 링크 URL
 * @property title 타이틀
 * @property code 코드
 */
data class BannerThumbnailInformation(
    val linkUrl: String?,
    val title: String?,
    val code: String?,
) {
    /**
     * linkUrl 의 마지막 경로 조각
     */
    fun getFileName(): String {
        // A null linkUrl gives an empty list; a non-null one always gives at least one piece, even
        // when empty.
        val filenames = linkUrl
            ?.split("/")
            ?: listOf()

        return when {
            filenames.isEmpty() -> ""
            else -> filenames[filenames.size - 1]
        }
    }

    override fun hashCode(): Int {
        var result = linkUrl?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        // bandType 은 항상 null
        return 31 * result
    }

    override fun toString(): String {
        return "BannerThumbnailInformation(linkUrl=$linkUrl, title=$title, code=$code, bandType=null)"
    }
}
