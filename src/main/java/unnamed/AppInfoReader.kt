package unnamed

import android.content.Context

/** The installed app's info, read from its context. */
class AppInfoReader(@JvmField val context: Context)
