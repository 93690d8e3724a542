/*
 * Acts as a Function1 callback that opens a screen chosen by the constructor's type code when it
 * is invoked.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.ralromex.account.my.device.MySettingDeviceActivity
import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity
import com.ralromex.account.my.setting.MySettingActivity

class SettingNavigationAction(
    private val owner: MySettingNavigator,
    private val activity: Activity,
    private val type: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(dialogResult: Boolean) {
        // Type 0 opens MySettingActivity, 1 opens the download-quality screen and 2 opens the
        // device screen.
        when (type) {
            0 -> {
                activity.startActivity(Intent(activity, MySettingActivity::class.java))
            }

            1 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        MySettingDownloadQualityActivity::class.java
                    )
                )
            }

            2 -> {
                activity.startActivity(Intent(activity, MySettingDeviceActivity::class.java))
            }

            else -> {
                // Any other code, for example 3 or -1, opens the plan subscribe page with a null
                // first argument.
                owner.openPlanSubscribePage(null, activity)
            }
        }
    }
}
