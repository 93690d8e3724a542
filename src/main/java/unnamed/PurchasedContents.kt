package unnamed

/**
 * 구매 콘텐츠 목록 데이터 클래스
 *
 * @property result 구매 콘텐츠 목록
 * @property totalCount 전체 개수
 * @property hasMore 더 보기 여부
 */
data class PurchasedContents(
    val result: List<Any?>,
    val totalCount: Int,
    val hasMore: Boolean
)
