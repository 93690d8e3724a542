package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/** A content was picked on a pre-release page; its code is [contentCode]. */
data class ContentSelectedEvent(val contentCode: String) : PreReleaseEvent

/**
 * The pre-release detail page's view model: the pre-release clips of the selected content, loaded
 * through [clipLoader] (the pre-release variant of AppDataManager, as DI case 48 builds it).
 */
class PreReleaseViewModel(private val clipLoader: AppDataManager) : ViewModel() {
    private val _clips = MutableStateFlow<List<PrereleaseClip>>(emptyList())
    val clips: StateFlow<List<PrereleaseClip>> = _clips

    /** Loads the first page of [contentCode]'s pre-release clips; a failure leaves the list as it was. */
    suspend fun loadClips(contentCode: String) {
        runCatching { clipLoader.fetchPrereleaseClips(1, PAGE_SIZE, contentCode) }
            .onSuccess { _clips.value = it }
            .onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** Loads the selected content's clips into the view model (kind 1: ContentSelectedEvent on the detail page). */
class PreReleaseLoadBlock(
    private val viewModel: PreReleaseViewModel,
    private val contentCode: String,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadClips(contentCode)
    }
}
