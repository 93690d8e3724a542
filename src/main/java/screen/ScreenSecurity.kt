package screen

import android.app.Activity
import android.view.WindowManager

object ScreenSecurity {
    /** Turns the window's secure flag (no screenshots or recording) on or off. */
    fun setSecureEnabled(activity: Activity, enabled: Boolean) {
        if (enabled) activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
