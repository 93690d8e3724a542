package unnamed

/** A download notifier that also gives the notifications' title and subtitle. */
interface DownloadNotifierSource : DownloadNotifierApi {
    val title: String
    val subtitle: String
}
