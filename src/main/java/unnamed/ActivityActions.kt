package unnamed

import android.app.Activity
import android.os.Bundle

/** Activity-level actions of the shorts screens (FragmentActionLambda case 3). */
object ActivityActions {
    /** Opens the app's start screen over [activity], handing it [extras] when given. */
    fun open(activity: Activity, extras: Bundle?) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        if (extras != null) {
            intent.putExtras(extras)
        }
        activity.startActivity(intent)
    }
}
