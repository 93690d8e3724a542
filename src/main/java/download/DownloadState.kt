package download

/** Where one download of the player screens stands: none, queued, in progress (or paused), failed, migrated, completed. */
sealed class DownloadState {
    object None : DownloadState()

    object Queued : DownloadState()

    data class Downloading(val progress: Int, val isPaused: Boolean) : DownloadState()

    object Failed : DownloadState()

    /** Left over from an older download store; it has to be downloaded again. */
    object Migrated : DownloadState()

    object Completed : DownloadState()
}
