package unnamed

import android.content.Context

/** The app update check (CoreComponent.updateChecker). */
class UpdateChecker(@JvmField val context: Context)
