package unnamed

/** The VOD header's download button: shown when the loaded content allows downloads and the download is offered for it. */
data class DownloadButtonState(val isVisible: Boolean, val contentType: String?) {
    companion object {
        fun from(state: VodPlayerUiState, isOffline: Boolean, contentType: String?) =
            DownloadButtonState(state is VodPlayerUiState.Success && state.isDownloadEnabled && isOffline, contentType)
    }
}
