package unnamed

import android.content.Context

/** The app's location state (CoreComponent.locationTracker). */
class LocationTracker(@JvmField val context: Context)
