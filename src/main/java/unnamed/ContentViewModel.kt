package unnamed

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
