package unnamed

import android.app.Activity
import android.content.Intent

/** The app's navigator as the web bridge calls it: [restart] starts the app over (after account sharing ends). */
interface AppNavigator {
    fun restart(activity: Activity, flags: List<Int>, intent: Intent?)
}
