package unnamed

/** One finished download, as the download-complete log reports it. */
data class DownloadCompleteLog(
    val mediaCode: String,
    val userNo: String,
    val loginAt: String,
    val contentType: String,
    val screenCode: String,
    val deviceId: DeviceIds,
    val appVersion: String,
    val os: String,
    val contentName: String,
    val networkName: String,
)
