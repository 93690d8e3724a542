package unnamed

/** Watches whether the device is online, for the image loader's memory callbacks; shutdown stops watching. */
interface NetworkObserver {
    fun isNetworkAvailable(): Boolean
    fun shutdown()
}
