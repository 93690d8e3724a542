package unnamed

import android.app.Activity

/** Opens the setting screens that a download error dialog offers. */
interface MySettingNavigator {
    /** The plan subscription page's address, or why it could not be had. */
    fun planSubscriptionUrl(): Result<String>

    fun openPlanSubscribePage(url: String?, activity: Activity)
}
