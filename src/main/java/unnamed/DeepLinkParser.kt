package unnamed

import android.content.Context

/** Reads deep links (CoreComponent.deepLinkParser). */
class DeepLinkParser(@JvmField val context: Context)
