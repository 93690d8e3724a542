package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a OneLink deep link that arrived before the main screen could open it. */
class OneLinkManager(val opener: Opener = Opener { context, uri -> context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }) {
    class Link(val context: Context, val uri: Uri)

    fun interface Opener {
        fun open(context: Context, uri: Uri)
    }

    val pendingLink = MutableStateFlow<Link?>(null)
}
