package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralromex.logger.TvingLog

/** Logs each lifecycle event of the screen named [name]. */
class ActivityLifecycleLogger(private val name: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        TvingLog.d("ActivityLifecycle", "$name: $event")
    }
}
