package unnamed

import android.app.Activity

/** Opens the app's screens from the activity (ActivityComponentImpl.activityNavigator). */
class ActivityNavigator(@JvmField val activity: Activity)
