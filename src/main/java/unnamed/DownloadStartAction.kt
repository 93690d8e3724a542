package unnamed

import net.cj.cjhv.gs.tving.R

/** The download menu's first action: start downloading the content. */
object DownloadStartAction : BaseDimensions(R.string.player_action_download_start, R.drawable.content_menu_icon_download) {
    override fun toString() = "Start"
}
