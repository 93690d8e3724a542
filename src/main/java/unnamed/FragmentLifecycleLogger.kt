package unnamed

/** Logs the lifecycle of a fragment's view under the fragment's name. */
class FragmentLifecycleLogger(private val name: String) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        com.ralromex.logger.TvingLog.d(name, "view lifecycle: $event")
    }
}
