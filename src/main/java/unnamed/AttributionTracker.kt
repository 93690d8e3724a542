package unnamed

import android.content.Context

/** The install attribution (CoreComponent.attributionTracker). */
class AttributionTracker(@JvmField val context: Context)
