package unnamed

import android.content.Context

/** The in-app review (CoreComponent.reviewManager). */
class ReviewManager(@JvmField val context: Context)
