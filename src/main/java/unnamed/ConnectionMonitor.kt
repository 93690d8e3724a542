package unnamed

import kotlin.coroutines.Continuation

/** Watches the network connection: [observeConnection] runs the watch until it is cancelled. */
class ConnectionMonitor(private val observeConnection: suspend () -> Unit) {
    companion object {
        @JvmStatic
        fun observe(monitor: ConnectionMonitor, completion: Continuation<*>): Any? =
            runSuspendStep(completion) { monitor.observeConnection() }
    }
}
