package unnamed

import android.content.Context

/** The session's state (CoreComponent.sessionManager). */
class SessionManager(@JvmField val context: Context)
