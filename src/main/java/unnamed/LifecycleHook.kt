package unnamed

/** Told when its owner resets. */
interface LifecycleHook {
    fun onReset()
}
