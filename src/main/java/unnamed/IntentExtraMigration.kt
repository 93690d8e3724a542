/*
 * Registered once on the application, it probes each launch intent's extras before the activity's
 * onCreate. Asking the extras for their size makes the bundle unparcel. If that throws, the extras
 * are swapped for an empty Bundle, so the activity starts without them. Every other callback does
 * nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Replaces an activity's intent extras that an older app version wrote and this one can no longer unparcel. */
object IntentExtraMigration : Application.ActivityLifecycleCallbacks {
    @JvmStatic
    fun install(application: Application) = application.registerActivityLifecycleCallbacks(this)

    /**
     * The platform calls this pre-create hook only on API 29 and up, so older devices get no
     * check.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        val intent = activity.intent ?: return
        runCatching { intent.extras?.size() }.onFailure { intent.replaceExtras(Bundle()) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
