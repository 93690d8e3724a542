package unnamed

/** The host of the download sheet: the actions the sheet's rows ask for. */
interface DownloadSheetListener {
    fun onDownloadItem(item: DownloadSummary)
    fun onSnackbarMessage(message: String)
    fun onSetupRequirements()
    fun onDeleteMedia(mediaCode: String, contentId: Long)
    fun onPauseDownload(mediaCode: String, contentId: Long)
    fun onResumeDownload(mediaCode: String, contentId: Long)
    fun onRevokeRequirements()
}
