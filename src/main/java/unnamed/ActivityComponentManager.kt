/*
 * Two steps around Hilt's saved-state holder: the create step hands an invalid holder the
 * activity's default view model creation extras, and the destroy step clears it. Every other
 * method forwards to one of these two.
 */
package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager as HiltActivityComponentManager

/** Hilt's activity component manager with the create/destroy steps the generated activity bases call. */
open class ActivityComponentManager(activity: Activity) : HiltActivityComponentManager(activity) {
    fun dispatchCreate() {
        val holder = savedStateHandleHolder
        // An already valid holder is left as is; the activity must be a ComponentActivity or the
        // cast fails.
        if (holder.isInvalid) holder.setExtras((activity as ComponentActivity).defaultViewModelCreationExtras)
    }
    fun dispatchDestroy() = savedStateHandleHolder.clear()
    fun onActivityCreate() = dispatchCreate()
    fun onActivityDestroy() = dispatchDestroy()
    fun onCreate() = dispatchCreate()
    fun onDestroy() = dispatchDestroy()
    fun onActivityCreated() = dispatchCreate()
    fun onActivityDestroyed() = dispatchDestroy()
    fun inject() = dispatchCreate()
    fun ensureInjected() = dispatchCreate()
    fun release() = dispatchDestroy()
}
