package unnamed

import android.app.Activity

/** Opens the setting screens that a download error dialog offers. */
interface MySettingNavigator {
    fun openPlanSubscribePage(url: String?, activity: Activity)
}
