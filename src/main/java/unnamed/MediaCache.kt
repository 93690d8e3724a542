package unnamed

import android.content.Context

/** The media URL cache (CoreComponent.mediaCache). */
class MediaCache(@JvmField val context: Context)
