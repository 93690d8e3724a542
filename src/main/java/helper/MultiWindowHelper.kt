package helper

import android.app.Activity
import android.content.Context

/** Whether a screen is shown in multi-window mode. */
object MultiWindowHelper {
    @JvmStatic
    fun isEnabled(context: Context?): Boolean = (context as? Activity)?.isInMultiWindowMode == true
}
