package unnamed

/** The requirements (network, storage…) that downloads are waiting for; null once all are met. */
data class RequirementsEvent(val notMetRequirements: List<Int>?) : DownloadEvent
