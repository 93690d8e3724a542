package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The download quality setting's view model: the stored quality, and its change; the DI builds it
 * with the keyword loader too, and AdRequestCoroutine 26-28 read its keyword search members
 * (effects, navigation and the searched keyword's state).
 */
class KeywordViewModel(
    private val keywordLoader: KeywordLoader,
    private val downloadSettings: DownloadSettings,
) : BaseViewModel() {

    /** The stored download quality; it changes when [updateDownloadQuality] stores another. */
    val downloadQuality: StateFlow<DownloadQuality> get() = downloadSettings.downloadQuality

    fun updateDownloadQuality(quality: DownloadQuality) = downloadSettings.setDownloadQuality(quality)

    /** The keyword search (AdRequestCoroutine 28). */
    val repository = KeywordRepository()

    /** One-off effects for the screen (AdRequestCoroutine 26 emits into it). */
    val effects = MutableSharedFlow<Any?>()

    /** Navigation requests (AdRequestCoroutine 27 emits into it). */
    val navigation = MutableSharedFlow<Any?>()

    /** The searched keyword and its search state (loading, loaded or failed). */
    val keywordState = MutableStateFlow<Pair<String, KeywordState>?>(null)

    companion object {
        /** Sets [state] as the search state of [keyword] (the compiled accessor's form: the view model first). */
        @JvmStatic
        fun setState(viewModel: KeywordViewModel, keyword: String, state: KeywordState) {
            viewModel.keywordState.value = keyword to state
        }
    }
}
