package unnamed

import android.content.Context

/** A named entry bound to a context. */
class NamedEntry(@JvmField val name: String, @JvmField val context: Context)
