package unnamed

import android.content.Context

/** The in-app messages (CoreComponent.inAppMessageManager). */
class InAppMessageManager(@JvmField val context: Context)
