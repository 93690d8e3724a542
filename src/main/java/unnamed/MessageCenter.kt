package unnamed

import android.content.Context

/** The membership messages (CoreComponent.messageCenter). */
class MessageCenter(@JvmField val context: Context)
