package unnamed

/** The connection to the download service: the waiters registered on it get the next downloaded id it reports. */
class DownloadServiceConnection {
    @Volatile
    var connected: Boolean = false
        private set
    val waiting = java.util.concurrent.CopyOnWriteArrayList<ResultForwarder>()

    fun connect() {
        connected = true
    }

    fun disconnect() {
        connected = false
    }

    /** The service reports a finished download: every waiter gets its id, once. */
    fun reportDownloaded(downloadedId: Long?) {
        val forwarders = ArrayList(waiting)
        waiting.removeAll(forwarders.toSet())
        forwarders.forEach { it.forward(downloadedId) }
    }
}
