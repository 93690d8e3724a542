package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ContentViewModel(
    val repository: ContentRepository,
) : BaseViewModel() {

    val uiState: MutableStateFlow<InitialContentState> = MutableStateFlow(InitialContentState)

    /**
     * Page numbering starts at 1, not 0.
     */
    private val pageIndex: MutableStateFlow<Int> = MutableStateFlow(1)

    private val _pageSize = 10

    val pageSize: Int get() = _pageSize

    /** Screen events (a content code, a value and a flag), for the collectors of [contentEvents]. */
    val contentEvents = MutableSharedFlow<ContentEvent>(extraBufferCapacity = 16)

    fun onEvent(event: ContentEvent) {
        contentEvents.tryEmit(event)
    }

    init {
        // Loading starts as soon as the view model is constructed, in its own scope, so it is
        // cancelled when the view model is cleared.
        CoroutineLauncher.launch(
            ViewModelScopeProvider.scopeOf(this),
            null,
            null,
            MultiStepSuspendLambda(this@ContentViewModel, null, 4),
            3
        )
    }
}
