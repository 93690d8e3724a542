package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralromex.logger.TvingLog

/** Logs each lifecycle event of the screen it observes, under the screen's name. */
class ScreenLifecycleLogger(private val screenName: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        TvingLog.d(screenName, "lifecycle :: $event")
    }
}
