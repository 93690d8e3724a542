package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The activity-scoped state of the shorts player, shared by the shorts screens: each flow carries
 * one kind of player report to the shorts fragment.
 */
class SharedViewModel : BaseViewModel() {
    /** Debug overlay reports of the player. */
    val navigationFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Paging markers (e.g. the last page was reached). */
    val stateFlow: MutableSharedFlow<BaseMarker2> = MutableSharedFlow(extraBufferCapacity = 1)
    /** True when the feed's episodes are to be loaded again. */
    val visibilityFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The position to save as the current item's bookmark, in milliseconds. */
    val scrollFlow: MutableSharedFlow<Long> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Player errors. */
    val messageEvents: MutableSharedFlow<ErrorInfo> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Playback events (start, progress, end …). */
    val errorEvents: MutableSharedFlow<PlaybackEvent> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Whether the player is playing. */
    val selectionFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** Whether the player is playing, as the play/pause control shows it. */
    val modeFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The player's position in milliseconds; -1 when the item has ended. */
    val loadingFlow: MutableSharedFlow<Long> = MutableSharedFlow(extraBufferCapacity = 1)
    /** Share requests of the player. */
    val refreshFlow: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    /** The item picked on another shorts screen, whose id the feed is requested for; null when none is. */
    val selectedItem: MutableStateFlow<SelectedShortsItem?> = MutableStateFlow(null)
}
