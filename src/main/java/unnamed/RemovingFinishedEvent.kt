package unnamed

/** Every removal the user asked for has finished. */
object RemovingFinishedEvent : DownloadEvent
