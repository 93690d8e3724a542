package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The application's lifecycle (the process's), whose scope outlives every screen. */
object AppScope {
    val instance: LifecycleOwner get() = ProcessLifecycleOwner.get()
}
