package unnamed

/** The download notifications and the failure reports. */
class DownloadNetworkDeps(val downloadNotifier: DownloadNotifier, val failureReporter: FailureReporter)
