package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralromex.logger.TvingLog

/** Logs each lifecycle step of the screen it names. */
class LifecycleLogObserver(private val name: String) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        TvingLog.d(">> $name::$event")
    }
}
