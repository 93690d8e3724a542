package unnamed

import android.app.Activity

/** Asks for runtime permissions from the activity, through its result helper (activity binding 0). */
class PermissionRequester(@JvmField val activity: Activity, @JvmField val resultHelper: ActivityResultHelper)
