package unnamed

/**
 * The host's listener until the real one is set: it records whether start and resume were
 * called, so that kind 19 can replay them on the real listener.
 */
class PendingEventListener : HostEventListener {
    var started: Boolean = false
    var resumed: Boolean = false

    override fun onStart() {
        started = true
    }

    override fun onResume() {
        resumed = true
    }
}
