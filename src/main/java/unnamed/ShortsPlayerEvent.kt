/*
 * Events of the shorts player; Like carries a media's new like state.
 */
package unnamed

interface ShortsPlayerEvent {
    /**
     * 미디어의 좋아요 상태
     */
    data class Like(val isLiked: Boolean, val mediaCode: String) : ShortsPlayerEvent
}
