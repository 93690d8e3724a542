package unnamed

/** Kind 1: registers a waiter on the service connection (run on the main thread). */
class ConnectTask(val kind: Int, val connection: DownloadServiceConnection, val forwarder: ResultForwarder) : Runnable {
    override fun run() {
        connection.waiting.add(forwarder)
    }
}
