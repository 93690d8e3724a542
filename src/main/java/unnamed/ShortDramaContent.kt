package unnamed

/**
 * Episode data for one short drama item. Only code, mediaInfo, index and lastPlayTime are
 * required; every other field may be null when absent.
 */
public data class ShortDramaContent(
    val code                        : String,   //에피소드코드
    val title                       : String?,  //프로그램명
    val subTitle                    : String?,
    val shareLinkUrl                : String?,  //공유링크주소
    val thumbnailImageUrl           : String?,  //썸네일이미지주소
    val mediaInfo                   : MediaInfo2, //미디어 정보
    val like                        : ShortsLike?,  //좋아요
    val infoApiUrl                  : String?,  //제목정보API 조회 url
    val description                 : String?,  //묘사
    val index                       : Int,      //인덱스
    val lastPlayTime                : Long,     //마지막 플레이 타임
    val error                       : com.ralromex.player.core.domain.player.PlayerError?,
    val selection                   : SelectionInfo?,
    val endingOption                : EndingOption?,  //종료옵션
    val authGateInfo                : Map<*, *>?  //인증 오류 팝업 정보
)
