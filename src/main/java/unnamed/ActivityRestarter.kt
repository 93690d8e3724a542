package unnamed

import android.app.Activity
import android.content.Intent

/** Starts an activity over with the given intent: the new instance is started, then this one finishes. */
object ActivityRestarter {
    @JvmStatic
    fun restart(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.finish()
    }
}
