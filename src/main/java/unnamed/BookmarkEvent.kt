/*
 * Event wrapping a ServerEvent message; toString labels it ShowToast.
 */
package unnamed

/**
 * 사용자 메시지 표시
 */
data class BookmarkEvent(val message: ServerEvent) : UriScheme {
    override fun toString(): String {
        return "ShowToast(message=$message)"
    }
}
