package unnamed

/**
 * 항목(아이템)에 대한 데이터 클래스
 * 
 * @param code 코드
 * @param title 타이틀
 * @param linkUrl 링크 URL
 * @param rank 순위
 */
data class ContentItem5(
    val code: String,
    val title: String,
    val linkUrl: String?,
    val rank: Int
) {
    override fun toString(): String = "Item(code=$code, title=$title, linkUrl=$linkUrl, rank=$rank)"
}
