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

    /** The screen's UI events (MultiCaseSuspendLambda2 id 28 emits them, copied for full and mini modes). */
    val uiEvents = MutableSharedFlow<Any?>()

    /** The screen's actions (AdRequestCoroutine 7 emits them). */
    val actions = MutableSharedFlow<Any?>()

    /** The screen modes to act on once the screen settles (id 28 sends a pending mode here). */
    val commands = kotlinx.coroutines.channels.Channel<ScreenMode>(kotlinx.coroutines.channels.Channel.UNLIMITED)

    /** The mode the screen is shown in; null until the screen reports one. */
    val screenMode = MutableStateFlow<ScreenMode?>(null)

    fun currentMode(): ScreenMode? = screenMode.value

    /** A screen that has reported no mode yet is shown as usual. */
    fun resolveMode(mode: ScreenMode?): ScreenMode = mode ?: ScreenModeDefault

    /** The playback entry of each list item, by key (id 29 merges an update into it). */
    val entryStates = PlaybackEntryStates()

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
