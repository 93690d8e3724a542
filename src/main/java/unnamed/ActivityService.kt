package unnamed

import android.app.Activity

/** The activity's service (ActivityComponentImpl.activityServiceProvider): one per activity. */
class ActivityService(@JvmField val activity: Activity)
