package unnamed

import androidx.fragment.app.FragmentActivity

/** Told when an activity that hosts image requests is ready. */
interface FragmentMap {
    fun onActivityReady(activity: FragmentActivity)
}
