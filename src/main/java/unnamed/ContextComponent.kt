package unnamed

import android.content.Context

/** The application context a DelegatingWrapper kind 20 holds, with its own kind code. */
class ContextComponent(val context: Context, val kind: Int)
