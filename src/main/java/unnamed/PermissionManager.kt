package unnamed

import android.content.Context

/** The app's permission state (CoreComponent.permissionManager). */
class PermissionManager(@JvmField val context: Context)
