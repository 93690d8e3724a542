package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The download quality setting's view model: the stored quality, and its change. (The DI builds it
 * with the keyword loader of the search keyword panel too; that panel's members are not held here.)
 */
class KeywordViewModel(private val downloadSettings: DownloadSettings) : BaseViewModel() {

    /** The stored download quality; it changes when [updateDownloadQuality] stores another. */
    val downloadQuality: StateFlow<DownloadQuality> get() = downloadSettings.downloadQuality

    fun updateDownloadQuality(quality: DownloadQuality) = downloadSettings.setDownloadQuality(quality)
}
