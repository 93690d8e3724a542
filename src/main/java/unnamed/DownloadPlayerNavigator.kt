package unnamed

import android.app.Activity

/** Opens the download player for a downloaded item's media code. */
interface DownloadPlayerNavigator {
    fun launchPlayer(activity: Activity, playUrl: String)
}
