package unnamed

import android.content.Context

/** The actions waiting for the main screen (CoreComponent.pendingActionStore). */
class PendingActionStore(@JvmField val context: Context)
