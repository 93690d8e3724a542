package unnamed

/** The image host that relative image paths of the movie screen are joined to, from the server settings (CoreComponent.storageMonitor). */
class StorageMonitor(@JvmField val serverConfig: ServerConfig) : ScheduleConfigSource {
    override fun getConfig(): String = serverConfig.getImageBaseUrl()
}
