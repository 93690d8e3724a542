package unnamed

import android.content.Context

/** The engagement messages' tracker (CoreComponent.engagementTracker). */
class EngagementTracker(@JvmField val context: Context)
