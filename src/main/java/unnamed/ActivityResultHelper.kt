package unnamed

import android.app.Activity

/** The activity the result requests are made from (activity binding 1). */
class ActivityResultHelper(@JvmField val activity: Activity)
