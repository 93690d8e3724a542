package unnamed

/** The download service's binding: [connection] reaches the service while it is bound. */
class DownloadService {
    @Volatile
    var connection: DownloadServiceConnection? = null
}
