/*
 * Immutable carrier of player-start data whose toString labels it StartPlayer rather than the
 * class name.
 */
package unnamed

/**
 * 플레이어 시작 정보를 담는 데이터 클래스
 */
data class RequestContext2(
    val linkUrl: String?,
    val mediaCode: String?,
    val rank: Int,
    val title: String,
    val band: ContentItem2,
) : RequestMarker {
    override fun toString(): String =
        "StartPlayer(linkUrl=$linkUrl, mediaCode=$mediaCode, rank=$rank, title=$title, band=$band)"
}
