package unnamed

/** The download player's event bus. */
object DownloadEventBus {
    @JvmField
    val events = DownloadBusEvents()
}
