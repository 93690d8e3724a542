package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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
