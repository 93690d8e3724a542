package unnamed

/** The services the download controller talks to. */
class DownloadServices {
    @Volatile
    var downloadService: Any? = DownloadService()
}
