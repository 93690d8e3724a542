package unnamed

import net.cj.cjhv.gs.tving.R

/** The download menu's action for a failed download: try it again. */
object DownloadRetryAction : BaseDimensions(R.string.player_action_download_retry, R.drawable.content_menu_icon_download) {
    override fun toString() = "Retry"
}
