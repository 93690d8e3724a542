package unnamed

import android.content.Context
import net.cj.cjhv.gs.tving.R

/** What the app's notifications share: the small icon they show. */
class NotificationConfig(val context: Context) {
    val smallIcon: Int
        get() = R.drawable.noti_default_icon
}
