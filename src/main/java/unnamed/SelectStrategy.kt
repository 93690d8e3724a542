package unnamed

import androidx.annotation.StringRes
import androidx.media3.exoplayer.scheduler.Requirements
import net.cj.cjhv.gs.tving.R

/** The text of a waiting download's notification for the first requirement that is not met (Wi-Fi, network, storage). */
@StringRes
fun selectStrategy(notMetRequirements: Int): Int = when {
    notMetRequirements and Requirements.NETWORK_UNMETERED != 0 -> R.string.player_download_notification_waiting_wifi
    notMetRequirements and Requirements.NETWORK != 0 -> R.string.player_download_notification_waiting_network
    notMetRequirements and Requirements.DEVICE_STORAGE_NOT_LOW != 0 -> R.string.player_download_notification_waiting_storage
    else -> R.string.player_download_notification_waiting
}
