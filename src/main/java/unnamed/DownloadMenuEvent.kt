/*
 * Menu event with a movie code plus optional title and duration; toString names it
 * ShowDownloadMenu.
 */
package unnamed

data class DownloadMenuEvent(
    val movieCode: String,
    val title: String?,
    val duration: Long?,
) : MenuEvent {
    override fun toString(): String {
        return "ShowDownloadMenu(movieCode=$movieCode, title=$title, duration=$duration)"
    }
}
