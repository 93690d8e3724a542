package unnamed

/** Told when a lifecycle starts and stops, with the handler of the steps it forwards to. */
interface LifecycleListener {
    fun onStart(ca: LifecycleHandler)

    fun onStop(ca: LifecycleHandler)
}
