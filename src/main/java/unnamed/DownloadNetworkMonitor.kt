package unnamed

/** Whether the device is online, and on which kind of network. */
interface DownloadNetworkMonitor {
    fun isConnected(): Boolean
    fun networkType(): NetworkType
}
