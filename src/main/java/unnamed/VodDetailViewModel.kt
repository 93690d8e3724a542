package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/**
 * The VOD detail screen's view model as MultiCaseSuspendLambda2 ids 0 and 1 use it: the episode
 * downloads it knows of, and the one-shot [events] that start a download or open a downloaded
 * episode.
 */
class VodDetailViewModel : ViewModel() {
    val events = Channel<Any>(Channel.BUFFERED)

    /** The downloads of this content's episodes, by episode code. */
    val downloads = HashMap<String, EpisodeDownload>()

    fun findDownload(episodeId: String): EpisodeDownload? = downloads[episodeId]

    companion object {
        /** proceedDownloadEpisode: id 1's body for [state] and [episodeId], in the compiled call form. */
        @JvmStatic
        fun handleEpisodeDownload(viewModel: VodDetailViewModel, state: VodDetailLoadedState, episodeId: String, continuation: Continuation<*>): Any? =
            MultiCaseSuspendLambda2(viewModel, state, episodeId, continuation as CoroutineContinuation, 1)
                .invoke(viewModel.viewModelScope, continuation)
    }
}
