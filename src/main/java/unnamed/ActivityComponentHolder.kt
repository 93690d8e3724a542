package unnamed

import android.app.Activity

/** The same manager under the name other activity bases use. */
class ActivityComponentHolder(activity: Activity) : ActivityComponentManager(activity)
