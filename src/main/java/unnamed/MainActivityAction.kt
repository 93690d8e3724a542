package unnamed

import android.app.ActivityManager
import android.content.Context
import androidx.core.app.ActivityManagerCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** The main screen's small callbacks, by kind: 0 back, 2 session-expired confirm, 3 cast session listener, 4 effects allowed, 5 cast session check. */
class MainActivityAction(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.eventRouter?.popBackStack()
        2 -> MainActivity.handleEvent(activity, ClearRoute)
        3 -> CastSessionListener2(activity)
        4 -> !ActivityManagerCompat.isLowRamDevice(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        5 -> activity.lifecycleScope.launch { MainActivity.requestCastSession(activity) }
        else -> Unit
    }
}
